/*
 * Shows a paged list of comments for one activity and lets a logged-in user post a top-level
 * comment or a reply. readIntentExtras reads the activity id and the header flag, then
 * loadComments fetches the first page. Pull-to-refresh reloads that page, and load-more pages
 * forward from lastCommentId. Tapping a comment makes its author the reply target. replyUserId,
 * replyNick and commentDrafts together keep one unsent draft per target, with -1 standing for a
 * top-level comment. A successful send inserts the comment locally, raises the count in the title
 * and sets needRefresh, which onBackPressed returns to the caller with result code 256.
 */
package com.tortevio.buyer.activity;

import android.content.Context;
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

import app.binders.CommentBinder;
import app.binders.CommentActivityBinder;
import app.listener.SwipeGestureListener;
import app.base.LoginRedirectCallback;
import app.callback.ItemSelectListener;
import app.util.AppConstants;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.eden.common.base.ErrorCode;
import com.tortevio.eden.common.dto.BuyerDTO;
import com.tortevio.eden.common.dto.UserDTO;
import com.tortevio.eden.common.dto.comment.Comment;
import com.tortevio.eden.common.dto.comment.CommentActivityDTO;
import com.tortevio.eden.common.dto.comment.CommentListDTO;
import com.tortevio.sdk.module.consumer.comment.CommentModule;
import com.tortevio.sdk.module.user.UserModule;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortevio.buyer.binder.type.BinderSectionType;
import com.tortevio.buyer.binder.type.BinderViewType;

import app.adapter.BinderAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommentListActivity extends BaseActivity {


    @Bind(R.id.sendComment)
    Button sendComment;
    @Bind(R.id.editCommentContent)
    EditText editCommentContent;
    @Bind(R.id.commentEditArea)
    RelativeLayout commentEditArea;
    @Bind(R.id.commentList)
    XRecyclerView commentRecycleView;
    @Bind(R.id.noCommentTips)
    TextView noCommentTips;

    private long activityId;
    private long totalCount;
    /**
     * -1 is the reply target and draft key for a top-level comment. publishComment turns it into a
     * null reply id for the request.
     */
    private long noReplyUserId = -1L;
    /**
     * Holds either the sentinel or a tapped comment's user id. Draft writes are skipped if it is
     * null.
     */
    private Long replyUserId = noReplyUserId;
    private String replyNick;
    private boolean needLoadActivity;
    private boolean needRefresh;
    /**
     * Id of the last comment in the most recent page received. Load-more uses it as its cursor,
     * and a refresh clears it.
     */
    private Long lastCommentId;
    /**
     * Unsent text for each reply target, keyed by user id, with noReplyUserId as the key for the
     * top-level draft.
     */
    private HashMap<Long, String> commentDrafts = new HashMap<>();
    private BinderAdapter<BinderSectionType, BinderViewType> commentAdapter = new BinderAdapter<>();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_list);
        ButterKnife.bind(this);

        initPage();
    }

    /**
     * The list and watcher are set up before readIntentExtras starts the load, because the load's
     * callbacks fill the adapter.
     */
    private void initPage() {
        setupHeader();
        setupRecyclerView();
        readIntentExtras();
    }

    private void setupHeader() {
        setHeaderDividerVisible(View.GONE);
        setTitle("评论");
    }

    private void setupRecyclerView() {
        SwipeGestureListener swipeListener = new SwipeGestureListener(this) {
            @Override
            public void onSwipeLeft() {
            }

            @Override
            public void onSwipeRight() {
            }

            @Override
            public void onSingleTap() {
            }

            // Swiping vertically over the list hides the keyboard and stores the draft. The other
            // gestures do nothing.
            @Override
            public void onSwipeUp() {
                hideKeyboard();
            }
            @Override
            public void onSwipeDown() {
                hideKeyboard();
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        commentRecycleView.n(noCommentTips);
        commentRecycleView.a(layoutManager);
        commentRecycleView.g(true);
        commentRecycleView.f(true);
        commentRecycleView.d(true);
        commentRecycleView.l(-1);
        commentRecycleView.m(-1);
        commentRecycleView.n(R.drawable.ic_pulltorefresh_arrow);
        commentRecycleView.a(listRefreshListener);
        commentRecycleView.a(commentAdapter);
        commentRecycleView.setOnTouchListener(swipeListener);
        editCommentContent.addTextChangedListener(editTextWatcher);
    }

    /**
     * Acts only while the input is the active input target. Without this check, a swipe with no
     * keyboard open would call saveDraft and could reset the reply target.
     */
    private void hideKeyboard() {
        if (((InputMethodManager) editCommentContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).isActive(editCommentContent)) {
            hideSoftInputFromWindow(editCommentContent);
            saveDraft();
        }
    }

    private TextWatcher editTextWatcher = new TextWatcher() {
        @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
        @Override public void afterTextChanged(Editable s) {
            // Send is enabled only when the trimmed text is not empty, so text made only of spaces
            // keeps it disabled. Every edit also copies the full untrimmed text into the current
            // target's draft.
            boolean enable = TextUtils.isEmpty(editCommentContent.getText() == null ? "" : editCommentContent.getText().toString().trim()) ? false : true;
            updateSendButton(enable);

            if (replyUserId != null) {
                commentDrafts.put(replyUserId, editCommentContent.getText().toString());
            }
        }
    };

    private void updateSendButton(boolean enable) {
        if (enable) {
            sendComment.setBackgroundResource(R.drawable.black_btn_select_item);
            sendComment.setTextColor(getResources().getColor(R.color.comment_send_btn_enable_txt_font_color));
            sendComment.setEnabled(true);
        } else {
            sendComment.setBackgroundResource(R.color.comment_send_btn_disable_bg_color);
            sendComment.setTextColor(getResources().getColor(R.color.comment_send_btn_disable_txt_font_color));
            sendComment.setEnabled(false);
        }
    }

    @OnClick({R.id.sendComment, R.id.editCommentContent, R.id.commentList})
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.sendComment:
                // Sends the untrimmed text with the current target. The check for empty text is
                // done in sendPublishCommentRequest.
                publishComment(editCommentContent.getText().toString(), replyUserId, replyNick);
                break;
            default:
                break;
        }
    }

    public void publishComment(final String commentContent, Long replyUserId, String replyNick) {
        // When no user is logged in, this opens SmsLoginActivity and keeps the typed text and the
        // reply target.
        final boolean isLogin = UserModule.getInstance().getLoginUser() == null ? false : true;
        if (isLogin) {
            // send a comment request
            Long replyId = replyUserId.longValue() == -1L ? null : replyUserId; // -1 refer to comment target is activity
            sendPublishCommentRequest(activityId, replyId, replyNick, commentContent);
        } else {
            // go to login page
            goLogin();
        }
    }

    public void goLogin() {
        startActivity(new Intent(this, SmsLoginActivity.class));
    }

    public void sendPublishCommentRequest(long id, final Long userId, final String nick, final String content) {
        // Empty content shows a message and sends no request.
        if (TextUtils.isEmpty(content)) {
            showMessage(getString(R.string.comment_can_not_be_null));
        } else {
            // Send stays disabled while the request runs. The error paths and a false result turn it
            // back on. On success, resetReplyTarget sets the text, and the watcher then sets the
            // button.
            updateSendButton(false);
            LoginRedirectCallback<Boolean> callback = new LoginRedirectCallback<Boolean>(this) {
                @Override protected void onStatusError(int statusCode) {
                    updateSendButton(true);
                }

                @Override protected void onBusinessError(ErrorCode errorCode) {
                    showMessage(errorCode == null ? getString(R.string.failed_send_comment) : errorCode.getMessage());
                    updateSendButton(true);
                }

                @Override protected void onSuccess(Boolean data) {
                    // A null result counts as a failure, the same as false.
                    if (Boolean.TRUE.equals(data)) {
                        appendLocalComment(content, userId, nick);
                        resetReplyTarget();
                    } else {
                        showMessage(getString(R.string.failed_send_comment));
                        updateSendButton(true);
                    }
                }
            };

            CommentModule.getInstance().publishComment(id, userId, content, callback);
        }
    }

    private void appendLocalComment(String content, Long userId, String nick) {
        UserDTO user = UserModule.getInstance().getLoginUser();
        // The local comment is built from the logged-in buyer's profile. If the user is not a
        // BuyerDTO, nothing is added and only a message is shown.
        if (user != null && user instanceof BuyerDTO) {
            BuyerDTO userInfo = (BuyerDTO) user;
            String userName = userInfo.getNick();
            Comment comment = new Comment();
            comment.setComment(content);
            comment.setUserAvatar(userInfo.getAvatar());
            comment.setUserId(userInfo.getId());
            comment.setUserNick(userName);
            comment.setReplyId(userId);
            comment.setReplyNick(nick);

            // Removes the draft that was just sent, turning a null reply id back into the sentinel
            // key. resetReplyTarget runs next and restores the top-level draft. Example: after a
            // reply to user 42 is sent, key 42 is dropped and the field shows the stored top-level
            // draft, if there is one.
            if (userId == null)
                commentDrafts.remove(noReplyUserId);
            else
                commentDrafts.remove(userId);

            // When the activity header was requested and the list is not empty, the new comment
            // goes at index 1, under the header. Otherwise it goes at index 0.
            int position = needLoadActivity && commentAdapter.getCount() > 0 ? 1 : 0; // need put to 1 for activity detail header view
            CommentBinder binder = new CommentBinder(this, comment);
            binder.setListener(replyListener);
            commentAdapter.add(BinderSectionType.LIST_ITEM, binder, position);
            hideSoftInputFromWindow(editCommentContent);
            showMessage(getString(R.string.succeed_send_comment));
            // The count shown in the title is raised locally without reloading, and needRefresh
            // tells the caller on back that comments changed.
            setTitle(getString(R.string.comment) + "(" + (++ totalCount) + ")");
            needRefresh = true;
        } else {
            showMessage("获取用户数据为空");
        }
    }

    XRecyclerView.LoadingListener listRefreshListener = new XRecyclerView.LoadingListener() {
        @Override
        public void onRefresh() {
            // A refresh passes isRefresh true, so showComments clears the list before adding page
            // one. Load-more continues from the lastCommentId cursor.
            loadComments(activityId, true, needLoadActivity);
        }

        @Override
        public void onLoadMore() {
            loadMoreComments(activityId, lastCommentId, AppConstants.PAGE_SIZE);
        }
    };

    @Override
    public void onBackPressed() {
        // Back always returns result 256. The flag is true only after at least one successful send
        // on this screen.
        Intent intent = new Intent();
        intent.putExtra("is_refresh_activity_comment", needRefresh);
        setResult(256, intent);
        finish();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            // activityId defaults to 0 and needLoadActivity defaults to true. No load starts when
            // there is no intent.
            activityId = intent.getLongExtra("activity_id", 0);
            needLoadActivity = intent.getBooleanExtra("is_need_load_activity", true);

            loadComments(activityId, false, needLoadActivity);
        }
    }

    /**
     * Builds all binders first. On refresh it then clears the adapter and cursor, adds the
     * activity header whenever the response has one, and appends the comments. An empty page
     * leaves lastCommentId unchanged, and a null last element sets it to null.
     */
    private synchronized void showComments(List<Comment> comments, CommentActivityDTO activity, boolean isRefresh, boolean isLoadMore) {
        List<CommentBinder> binders = new ArrayList<>();
        int len = comments == null ? 0 : comments.size();
        for (int i = 0; i < len; i ++) {
            Comment comment = comments.get(i);
            CommentBinder binder = new CommentBinder(this, comment);
            binder.setListener(replyListener);
            binders.add(binder);
        }

        // The view fields are null after unbind in onDestroy, so a late response does not touch
        // the UI.
        if (commentAdapter != null && commentRecycleView != null) {
            if (isRefresh) {
                commentAdapter.clear();
                lastCommentId = null;
            }

            if (activity != null) {
                CommentActivityBinder activityBinder = new CommentActivityBinder(this, activity);
                commentAdapter.add(BinderSectionType.LIST_ITEM, activityBinder);
            }

            if (comments != null && len > 0) {
                Comment last = comments.get(len - 1);
                lastCommentId = last == null ? null : last.getId();
            }

            commentAdapter.addAll(BinderSectionType.LIST_ITEM, binders);
        }
    }

    private void finishRefresh() {
        if (commentRecycleView != null) {
            commentRecycleView.H();
        }
    }

    private void setListLoading(boolean loading) {
        if (commentRecycleView != null) {
            if (loading) {
                commentRecycleView.I();
            } else {
                commentRecycleView.K();
            }
        }
    }

    /**
     * A comment binder calls this when a comment is selected. The comment's author becomes the
     * reply target, the input takes focus and the soft keyboard is toggled.
     */
    private ItemSelectListener replyListener = new ItemSelectListener<Comment>() {
        @Override
        public void onSelect(Comment o) {
            setReplyTarget(o);
            editCommentContent.requestFocus();
            toggleSoftInput();
        }
    };

    private void setReplyTarget(Comment comment) {
        if (comment != null) {
            // The current text is saved under the old target before switching, so returning to
            // that target restores it. Example: "hi" typed while replying to 7, then a tap on a
            // comment by 9, stores {7:"hi"}. The field then shows 9's draft, or clears and shows
            // the hint "回复 " plus the nick.
            if (replyUserId != null) {
                commentDrafts.put(replyUserId, editCommentContent.getText().toString()); // save last userId and last draft
            }
            replyUserId = comment.getUserId();
            replyNick = comment.getUserNick();
            String draft = commentDrafts.get(replyUserId);
            if (TextUtils.isEmpty(draft)) { // there is new reply target
                StringBuffer buffer = new StringBuffer("回复 ");
                buffer.append(comment.getUserNick());
                editCommentContent.setHint(buffer.toString());
                editCommentContent.setText("");
            } else {
                editCommentContent.setText(draft);
            }
        }
    }

    private void saveDraft() {
        String curComment = editCommentContent.getText().toString();
        // If the field is empty when the keyboard hides, the target falls back to top-level.
        // Otherwise the text is kept as the current target's draft.
        if (TextUtils.isEmpty(curComment)) {
            resetReplyTarget();
        } else {
            if (replyUserId != null)
                commentDrafts.put(replyUserId, curComment);
        }
    }

    private void resetReplyTarget() {
        // The target is reset before the text is set, so the watcher writes the restored top-level
        // draft, or an empty one, under the sentinel key, not the old target.
        replyUserId = -1L;
        replyNick = null;
        editCommentContent.setHint(getString(R.string.default_comment_hint_tips));
        // With no stored top-level draft, the field is cleared.
        String topDraft = commentDrafts.get(noReplyUserId);
        editCommentContent.setText(topDraft == null ? "" : topDraft);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound views. The callbacks' null checks on commentRecycleView depend on this.
        ButterKnife.unbind(this);
    }

    /**
     * Appends the page after lastId through showComments with isRefresh false. The response's
     * total count is not used, so the title does not change.
     */
    private void loadMoreComments(long activityId, Long lastId, int pageSize) {
        LoginRedirectCallback<CommentListDTO> callback = new LoginRedirectCallback<CommentListDTO>(this) {

            @Override
            protected void onStatusError(int statusCode) {
                if (commentRecycleView != null) {
                    commentRecycleView.J();
                }
            }

            @Override
            protected void onBusinessError(ErrorCode errorCode) {
                if (commentRecycleView != null) {
                    commentRecycleView.J();
                }
            }

            @Override
            protected void onSuccess(CommentListDTO data) {
                if (data != null) {
                    showComments(data.getComments(), data.getActivity(), false, true);
                }
                setListLoading(true);
            }
        };

        CommentModule.getInstance().getCommentList(activityId, lastId, pageSize, false, false, callback);
    }

    /**
     * Only the first load shows a progress dialog and, on failure, the retry view. A refresh
     * relies on the list's own indicator. On success the title takes the server's total count,
     * replacing any local increments.
     */
    private void loadComments(long activityId, boolean isRefresh, boolean needLoadActivity) {
        LoginRedirectCallback<CommentListDTO> callback = new LoginRedirectCallback<CommentListDTO>(this) {
            @Override
            protected void onStatusError(int statusCode) {
                if (commentRecycleView != null) {
                    commentRecycleView.J();
                }
                if (!isRefresh) {
                    showRefreshView();
                }
            }

            @Override
            protected void onBusinessError(ErrorCode errorCode) {
                if (commentRecycleView != null) {
                    commentRecycleView.J();
                }
                if (!isRefresh) {
                    showRefreshView();
                }
            }

            @Override
            protected void onSuccess(CommentListDTO data) {
                if (data != null) {
                    totalCount = data.getTotalCount();
                    setTitle(getString(R.string.comment) + "(" + totalCount + ")");
                    showComments(data.getComments(), data.getActivity(), isRefresh, false);
                }
                finishRefresh();
            }
        };

        if (!isRefresh) {
            showProgressDialog();
        }

        CommentModule.getInstance().getCommentList(activityId, null, AppConstants.PAGE_SIZE, needLoadActivity, true, callback);
    }

    /**
     * The retry view calls this. It repeats the first load without clearing the adapter, which is
     * empty after a failed first load, and hides the retry view.
     */
    @Override
    public void onRefreshView() {
        loadComments(activityId, false, needLoadActivity);
        showProgressDialog();
        hideRefreshView();
    }
}
