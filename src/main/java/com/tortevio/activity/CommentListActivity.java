/*
 * Shows the comments of one activity in a pull-to-refresh list and lets the logged-in user post a
 * comment or a reply. readIntentExtras takes the activity id and starts loadComments, whose
 * callback feeds showComments. The list's listener reloads on refresh and calls loadMoreComments
 * with lastCommentId as the paging cursor. Posting runs publishComment, then
 * sendPublishCommentRequest, then addLocalComment once the server returns true. The reply target
 * (replyUserId, replyNick) and draftCache are shared by the text watcher, the reply click handler
 * and the keyboard-hiding path, so each reply target keeps one unsent draft, with -1 as the key
 * for a plain comment.
 */
package com.tortevio.activity;

import app.adapter.BinderAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;


import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import callback.RequestCallback;

import com.tortevio.R;
import com.tortevio.binder.type.BinderSectionType;
import com.tortevio.binder.type.BinderViewType;
import com.tortevio.eden.common.base.ErrorCode;
import com.tortevio.eden.common.dto.UserDTO;
import com.tortevio.eden.common.dto.comment.Comment;
import com.tortevio.eden.common.dto.comment.CommentActivityDTO;
import com.tortevio.eden.common.dto.comment.CommentListDTO;
import com.tortevio.sdk.module.comment.CommentModule;
import com.tortevio.sdk.module.user.UserModule;
import com.tortevio.sdk.util.Constant;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import commentbinder.CommentActivityBinder;
import commentbinder.CommentBinder;

import listener.GastronomeClickListener;

import touch.ScrollTouchListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommentListActivity extends BaseActivity {

	@Bind(R.id.commentList)
	XRecyclerView commentRecycleView;
	@Bind(R.id.editCommentContent)
	EditText editCommentContent;
	@Bind(R.id.sendComment)
	Button sendComment;
	@Bind(R.id.commentEditArea)
	RelativeLayout commentEditArea;
	@Bind(R.id.noCommentTips)
	TextView noCommentTips;
	
	/**
	 * Read from the intent with a default of true. It is passed as needActivity to every
	 * first-page load and tells addLocalComment where to insert.
	 */
	private boolean needLoadActivity;
	/**
	 * Becomes true after a local comment is added, and onBackPressed returns it to the caller; the
	 * parameter of the same name in showComments is a separate value.
	 */
	private boolean isRefresh;
	private long activityId;
	/**
	 * Paging cursor holding the id of the last comment shown. A refresh sets it to null, and a
	 * page with no comments leaves it unchanged.
	 */
	private Long lastCommentId;
	/**
	 * Server total from the latest first-page load, raised by one for each local post so the title
	 * keeps in step.
	 */
	private long totalCount;
	// -1 marks a comment that replies to nobody
	private long defaultReplyId = -1;
	private Long replyUserId = defaultReplyId;
	private String replyNick;
	/**
	 * Unsent text per reply target user id, with -1 for a top-level comment; e.g. typing "ok"
	 * while replying to user 7 stores 7 -> "ok", and that text comes back when user 7 is picked
	 * again.
	 */
	private HashMap<Long, String> draftCache = new HashMap<Long, String>();

	private BinderAdapter<BinderSectionType, BinderViewType> commentAdapter = new BinderAdapter<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comment_list);
		// Binding must follow setContentView and come before initialize, which uses the bound
		// views at once.
		ButterKnife.bind(this);
		initialize();
	}

	private void initialize() {
		setupHeader();
		setupRecyclerView();
		// Runs last so the list, adapter and listeners are set up before the first load is
		// requested.
		readIntentExtras();
	}

	private void setupHeader() {
		setHeaderDividerVisible(View.GONE);
		setCenterTitle("评论");
	}

	private void setupRecyclerView() {
		ScrollTouchListener touchListener = new ScrollTouchListener(this) {

			@Override
			public void onTouchDown() {
			}

			@Override
			public void onTouchUp() {
			}

			@Override
			public void onTouchMove() {
			}

			@Override
			public void onScrollStart() {
				// Scrolling the list hides the keyboard and keeps what was typed as a draft.
				hideKeyboard();
			}

			@Override
			public void onScrollEnd() {
				hideKeyboard();
			}
		};

		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		layoutManager.b(1);
		commentRecycleView.n(noCommentTips);
		commentRecycleView.a(layoutManager);
		commentRecycleView.g(true);
		commentRecycleView.f(true);
		commentRecycleView.d(true);
		commentRecycleView.l(-1);
		commentRecycleView.m(-1);
		commentRecycleView.n(R.drawable.ic_pulltorefresh_arrow);
		// Pull-to-refresh and load-more callbacks go to loadMoreListener below.
		commentRecycleView.a(loadMoreListener);
		commentRecycleView.a(commentAdapter);
		commentRecycleView.setOnTouchListener(touchListener);
		editCommentContent.addTextChangedListener(commentWatcher);
	}

	private void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) editCommentContent.getContext().getSystemService(INPUT_METHOD_SERVICE);
		// The keyboard is hidden and the draft saved only while the edit box holds the input
		// method, so scrolling with no keyboard open leaves the reply target alone.
		if (imm.isActive(editCommentContent)) {
			hideSoftInputFromWindow(editCommentContent);
			saveDraft();
		}
	}

	private TextWatcher commentWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// Trimmed text decides the button state, so whitespace-only input keeps it disabled;
			// the draft itself stores the untrimmed text.
			String content = (editCommentContent.getText() != null) ? editCommentContent.getText().toString().trim() : "";
			setSendButtonEnabled(!TextUtils.isEmpty(content));
			// selectReplyTarget and resetReplyTarget switch replyUserId before replacing the text,
			// so each of their setText calls lands under the new key.
			if (replyUserId != null) {
				draftCache.put(replyUserId, editCommentContent.getText().toString());
			}
		}
	};

	/**
	 * a() reloads the first page as a refresh; b() asks for the next page after lastCommentId.
	 */
	XRecyclerView.a_2 loadMoreListener = new XRecyclerView.a_2() {

		@Override
		public void a() {
			loadComments(activityId, true, needLoadActivity);
		}

		@Override
		public void b() {
			loadMoreComments(activityId, lastCommentId, Constant.DEFAULT_PAGE_SIZE);
		}
	};

	/**
	 * Background, text color and enabled state change together, so the button's look matches
	 * whether it can be pressed.
	 */
	private void setSendButtonEnabled(boolean hasContent) {
		if (hasContent) {
			sendComment.setBackgroundResource(R.drawable.black_btn_select_item);
			sendComment.setTextColor(getResources().getColor(R.color.comment_send_btn_enable_txt_font_color));
			sendComment.setEnabled(true);
		} else {
			sendComment.setBackgroundResource(R.color.comment_send_btn_disable_bg_color);
			sendComment.setTextColor(getResources().getColor(R.color.comment_send_btn_disable_txt_font_color));
			sendComment.setEnabled(false);
		}
	}

	@OnClick({ R.id.sendComment, R.id.editCommentContent, R.id.commentList })
	public void onClick(View view) {
		// Only the send button acts; clicks on the edit box and the list are bound too but fall to
		// default.
		switch (view.getId()) {
		case R.id.sendComment:
			String content = editCommentContent.getText().toString();
			publishComment(content, replyUserId, replyNick);
			break;
		default:
			break;
		}
	}

	public void publishComment(String content, Long replyId, String replyNick) {
		// Without a login user nothing is sent: the text stays in the box and the login screen
		// opens.
		boolean hasLogin = UserModule.getInstance().getLoginUser() != null;
		if (hasLogin) {
			// The -1 sentinel becomes null so a top-level comment carries no reply id; e.g.
			// replyId 7 is sent as 7, and -1 is sent as null.
			Long userId = (replyId.longValue() == defaultReplyId) ? null : replyId;
			sendPublishCommentRequest(activityId, userId, replyNick, content);
		} else {
			goLogin();
		}
	}

	public void goLogin() {
		Intent intent = new Intent(this, SmsLoginActivity.class);
		startActivity(intent);
	}

	public void sendPublishCommentRequest(final long activityId, final Long replyId, final String replyNick, final String content) {
		if (TextUtils.isEmpty(content)) {
			showMessage(getString(R.string.comment_can_not_be_null));
		} else {
			// Disabled while the request is out, which blocks a second send. Each failure path
			// turns it back on. On success, the setText in resetReplyTarget fires the watcher,
			// which sets the button from the restored text.
			setSendButtonEnabled(false);
			RequestCallback<Boolean> callback = new RequestCallback<Boolean>(this) {

				@Override
				protected void onSuccess(Boolean data) {
					// a local comment is added only when the server confirms the post
					if (Boolean.TRUE.equals(data)) {
						addLocalComment(content, replyId, replyNick);
						resetReplyTarget();
					} else {
						showMessage(getString(R.string.failed_send_comment));
						setSendButtonEnabled(true);
					}
				}

				@Override
				protected void onError(ErrorCode errorCode) {
					// A null ErrorCode falls back to the generic failure text.
					String message = (errorCode == null) ? getString(R.string.failed_send_comment) : errorCode.getMessage();
					showMessage(message);
					setSendButtonEnabled(true);
				}

				@Override
				protected void onError(int statusCode) {
					setSendButtonEnabled(true);
				}
			};
			CommentModule.getInstance().publishComment(activityId, replyId, content, callback);
		}
	}

	/**
	 * Builds the new comment from the login user's profile and inserts it without reloading the
	 * list.
	 */
	private void addLocalComment(String content, final Long replyId, final String replyNick) {
		UserDTO loginUser = UserModule.getInstance().getLoginUser();
		String userNick = loginUser.getNick();
		Comment comment = new Comment();
		comment.setComment(content);
		comment.setUserAvatar(loginUser.getAvatar());
		comment.setUserId(loginUser.getId());
		comment.setUserNick(userNick);
		comment.setReplyId(replyId);
		comment.setReplyNick(replyNick);
		// The draft that was just sent is dropped: key -1 for a top-level comment, otherwise the
		// replied user's id.
		if (replyId == null) {
			draftCache.remove(Long.valueOf(defaultReplyId));
		} else {
			draftCache.remove(replyId);
		}
		// When activity data is requested and the list is not empty, position 1 keeps the new
		// comment below the activity row that showComments adds ahead of the comments; otherwise
		// it goes to position 0.
		int sectionPosition = (needLoadActivity && commentAdapter.getBinderCount() > 0) ? 1 : 0;

		CommentBinder binder = new CommentBinder(this, comment);
		binder.setClickListener(replyClickListener);
		commentAdapter.insertBinder(BinderSectionType.LIST_ITEM, binder, sectionPosition);
		hideSoftInputFromWindow(editCommentContent);
		showMessage(getString(R.string.succeed_send_comment));
		// Pre-increment: with totalCount 5 the title shows (6) and the field becomes 6.
		setCenterTitle(getString(R.string.comment) + "(" + ++totalCount + ")");
		isRefresh = true;
	}

	@Override
	public void onBackPressed() {
		// Returns isRefresh under this key with result code 256 and finishes directly.
		Intent intent = new Intent();
		intent.putExtra("is_refresh_activity_comment", isRefresh);
		setResult(256, intent);
		finish();
	}

	private void readIntentExtras() {
		Intent intent = getIntent();
		if (intent != null) {
			// Missing extras give activity id 0 and needLoadActivity true; with no intent nothing
			// loads.
			activityId = intent.getLongExtra("activity_id", 0L);
			needLoadActivity = intent.getBooleanExtra("is_need_load_activity", true);
			loadComments(activityId, false, needLoadActivity);
		}
	}

	private GastronomeClickListener<Comment> replyClickListener = new GastronomeClickListener<Comment>() {

		@Override
		public void onClick(Comment comment) {
			selectReplyTarget(comment);
			editCommentContent.requestFocus();
			toggleSoftInput();
		}
	};

	/**
	 * Shared by first-page loads, which pass the caller's isRefresh, and load-more, which passes
	 * isMore true. A refresh first clears the adapter and the cursor. Then the activity row is
	 * appended if present, followed by the comment binders in server order.
	 */
	private synchronized void showComments(List<Comment> comments, CommentActivityDTO activity, boolean isRefresh, boolean isMore) {
		List binderList = new ArrayList();
		// Null comments count as zero, so the adapter gets an empty list and load-more is told the
		// page was empty.
		int commentSize = (comments == null) ? 0 : comments.size();
		for (int i = 0; i < commentSize; i++) {
			Comment comment = comments.get(i);
			CommentBinder binder = new CommentBinder(this, comment);
			binder.setClickListener(replyClickListener);
			binderList.add(binder);
		}
		// This check skips adapter changes once unbinding in onDestroy has nulled
		// commentRecycleView.
		if (commentAdapter != null && commentRecycleView != null) {
			if (isRefresh) {
				commentAdapter.clearBinders();
				lastCommentId = null;
			}
			if (activity != null) {
				CommentActivityBinder actBinder = new CommentActivityBinder(this, activity);
				commentAdapter.addBinder(BinderSectionType.LIST_ITEM, actBinder);
			}
			if (comments != null && commentSize > 0) {
				// The cursor moves to the last comment of this page; if the page ends at id 900,
				// the next load-more starts after 900.
				Comment last = comments.get(commentSize - 1);
				lastCommentId = (last == null) ? null : last.getId();
			}
			commentAdapter.addBinderList(BinderSectionType.LIST_ITEM, binderList);
		}
		if (isRefresh) {
			finishRefresh();
		}
		if (isMore) {
			// Passes whether this page had any comments.
			finishLoading(commentSize > 0);
		}
	}

	private void finishRefresh() {
		// The field is null after unbinding, when a late response arrives.
		if (commentRecycleView != null) {
			commentRecycleView.H();
		}
	}

	private void finishLoading(boolean isLoadMore) {
		if (commentRecycleView != null) {
			if (isLoadMore) {
				commentRecycleView.I();
			} else {
				commentRecycleView.K();
			}
		}
	}

	/**
	 * Saves the current text under the old target, then switches the target to the tapped
	 * comment's author. That author's draft is restored if there is one; otherwise the box is
	 * emptied and shows a reply hint built from the nick.
	 */
	private void selectReplyTarget(Comment comment) {
		if (comment != null) {
			if (replyUserId != null) {
				draftCache.put(replyUserId, editCommentContent.getText().toString());
			}
			replyUserId = comment.getUserId();
			replyNick = comment.getUserNick();
			String draftContent = draftCache.get(replyUserId);
			if (TextUtils.isEmpty(draftContent)) {
				StringBuffer buffer = new StringBuffer("回复 ");
				buffer.append(comment.getUserNick());
				editCommentContent.setHint(buffer.toString());
				// This setText fires the watcher, which stores an empty draft under the new target
				// because replyUserId was already switched.
				editCommentContent.setText("");
			} else {
				editCommentContent.setText(draftContent);
			}
		}
	}

	/**
	 * An empty box drops the reply target back to a top-level comment; otherwise the text is kept
	 * under the current target.
	 */
	private void saveDraft() {
		String draftContent = editCommentContent.getText().toString();
		if (TextUtils.isEmpty(draftContent)) {
			resetReplyTarget();
		} else {
			if (replyUserId != null) {
				draftCache.put(replyUserId, draftContent);
			}
		}
	}

	/**
	 * Used after a successful post and when the box is left empty; restoring the text also runs
	 * the watcher, which sets the send button.
	 */
	private void resetReplyTarget() {
		UserModule.getInstance().getLoginUser();
		// Reset before setting the text, so the watcher records the restored top-level draft, or an
		// empty one, under -1 rather than under the previous target.
		replyUserId = defaultReplyId;
		replyNick = null;
		editCommentContent.setHint(getString(R.string.default_comment_hint_tips));
		String topDraft = draftCache.get(Long.valueOf(defaultReplyId));
		editCommentContent.setText(topDraft == null ? "" : topDraft);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unbinding nulls the five bound view fields, which is why the request callbacks
		// null-check commentRecycleView.
		ButterKnife.unbind(this);
	}

	/**
	 * Fetches pageSize comments after lastCommentId and appends them through showComments with
	 * isMore true; a null response changes nothing.
	 */
	private void loadMoreComments(final long activityId, Long lastCommentId, final int pageSize) {
		RequestCallback<CommentListDTO> dataCallback = new RequestCallback<CommentListDTO>(this) {

			@Override
			protected void onSuccess(CommentListDTO data) {
				if (data != null) {
					List<Comment> comments = data.getComments();
					CommentActivityDTO activityDTO = data.getActivity();
					showComments(comments, activityDTO, false, true);
				}
			}

			@Override
			protected void onError(ErrorCode errorCode) {
				if (commentRecycleView != null) {
					commentRecycleView.J();
				}
			}

			@Override
			protected void onError(int statusCode) {
				if (commentRecycleView != null) {
					commentRecycleView.J();
				}
			}
		};
		CommentModule.getInstance().getCommentList(activityId, lastCommentId, pageSize, false, false, dataCallback);
	}

	/**
	 * Fetches the first page, with activity data when needActivity is set. An initial load
	 * (isRefresh false) shows a progress dialog and, on error, the refresh view; a pull-to-refresh
	 * shows neither.
	 */
	private void loadComments(final long activityId, final boolean isRefresh, boolean needActivity) {
		RequestCallback<CommentListDTO> dataCallback = new RequestCallback<CommentListDTO>(this) {

			@Override
			protected void onSuccess(CommentListDTO data) {
				if (data != null) {
					List<Comment> comments = data.getComments();
					// The server total replaces the local count, including any earlier local
					// increments.
					totalCount = data.getTotalCount();
					setCenterTitle(getString(R.string.comment) + "(" + totalCount + ")");
					CommentActivityDTO activityDTO = data.getActivity();
					showComments(comments, activityDTO, isRefresh, false);
				}
			}

			@Override
			protected void onError(ErrorCode errorCode) {
				if (commentRecycleView != null) {
					commentRecycleView.J();
				}
				if (!isRefresh) {
					showRefreshView();
				}
			}

			@Override
			protected void onError(int statusCode) {
				if (commentRecycleView != null) {
					commentRecycleView.J();
				}
				if (!isRefresh) {
					showRefreshView();
				}
			}
		};

		if (!isRefresh) {
			showProgressDialog();
		}
		CommentModule.getInstance().getCommentList(activityId, null, Constant.DEFAULT_PAGE_SIZE, needActivity, true, dataCallback);
	}

	@Override
	public void onRefreshView() {
		loadComments(activityId, false, needLoadActivity);
		showProgressDialog();
		hideRefreshView();
	}

}
