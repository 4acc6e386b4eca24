/*
 * Shows the detail page for one activity. onCreate binds the views, builds the section helpers and
 * the layout and scroll listeners, then reads the activity id from the launch Intent and requests
 * the detail. A successful detail response fills the sections, sets the buy-button state, starts
 * the countdown and requests the comment count. onResume re-fetches the SKU list whenever the id
 * is positive. Footer buttons route through onClick to sharing, the cart, the detail web page or
 * the SKU dialog. Scroll and swipe handlers slide the title bar and footer in and out through
 * animateBars, using heights measured on the first layout pass.
 */
package com.tortevio.buyer.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.refundmodel.OrderSkuViewModel;
import app.listener.OnScrollChangedListener;
import app.listener.SwipeGestureListener;
import app.image.ScreenUtil;
import app.base.LoginRedirectCallback;
import app.integration.callback.ResultCallback;
import app.util.AppInfoUtils;
import app.util.FileLogger;
import app.util.NetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import detail.RecommendSection;
import detail.SummarySection;
import detail.NoticeSection;
import detail.MenuSection;
import detail.CountdownSection;

import com.tortevio.R;
import com.tortevio.base.ui.widget.view.CalendarPopup;
import com.tortevio.base.ui.widget.view.TorteVioScrollView;
import com.tortevio.base.ui.widget.view.ShareBoardDialog;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.business.reuse.widget.viewgroup.ActivityDateDialog;
import com.tortevio.business.reuse.widget.viewgroup.SkuListDialog;
import com.tortevio.common.StatisticsEvents;
import com.tortevio.eden.common.base.ErrorCode;
import com.tortevio.eden.common.dto.acivitydto.ActivityDetailDTO;
import com.tortevio.eden.common.dto.comment.CommentListDTO;
import com.tortevio.eden.common.dto.sku.SkuDTO;
import com.tortevio.eden.common.dto.sku.SkusDTO;
import com.tortevio.sdk.common.Config;
import com.tortevio.sdk.module.consumer.activitymodule.ActivityModule;
import com.tortevio.sdk.module.consumer.comment.CommentModule;
import com.tortevio.sdk.module.shoppingcar.ShoppingCarModule;
import com.tortevio.sdk.module.user.UserModule;
import com.tortevio.sdk.serviceimpl.ServiceProvider;
import com.tortevio.sdk.serviceimpl.SystemService;
import com.tortevio.sdk.timer.TorteVioCounter;

/**
 * Keeps the page state that the network callbacks and listeners share: the last detail and SKU
 * list received, the chosen SKU, and the measured layout heights.
 */
public class ActivityDetailActivity extends BaseActivity {

	private final String TAG2 = ActivityDetailActivity.class.getSimpleName();
	
	@Bind(R.id.activity_detail_scrollView)
	TorteVioScrollView activityDetailScrollView;
	@Bind(R.id.footer)
	RelativeLayout footer;
	@Bind(R.id.back)
	ImageView back;
	@Bind(R.id.activityTitle)
	TextView title;
	@Bind(R.id.titleBar)
	RelativeLayout titleBar;
	@Bind(R.id.scrollContent)
	View scrollContent;
	@Bind(R.id.reserve_now)
	Button reserveNow;
	@Bind(R.id.viewBody)
	RelativeLayout viewBody;
	@Bind(R.id.addShoppingCar)
	Button addShoppingCar;
	@Bind(R.id.bookDate)
	TextView bookDate;

	/**
	 * These are pixel heights filled by initLayoutListener. They stay 0 until the first layout, so
	 * any scroll arithmetic that runs earlier treats the header and the bar as zero height.
	 */
	int titleBarHeight = 0;
	int headerOffset = 0;
	int scrollContentHeight = 0;

	private SummarySection summaryView;
	private NoticeSection noticeView;
	private RecommendSection recommendView;
	private MenuSection menuView;

	private ActivityDetailDTO activityDetail;
	private SkusDTO skus;
	/**
	 * -1 means no usable id was found. Only a positive id starts any network load.
	 */
	private long activityId = -1;
	private SkuDTO selectedSku = null;
	CountdownSection seckillHelper = new CountdownSection();
	private TorteVioCounter counter;
	private String fromSource = null;
	int scrollOffset = 0; // activity title bar offset
	
	private CalendarPopup popupWindow;
	private ActivityDateDialog bottomDialog;
	private SkuListDialog buyDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// ButterKnife.bind must run before initViews, because initViews reads the bound fields.
		// parseIntent comes last, because its load callbacks use the sections that initPresenters
		// creates.
		setContentView(R.layout.activity_actvity_detail);
		ButterKnife.bind(this);
		initViews();
		parseIntent();
	}

	/**
	 * An activity_id query parameter in the data URI wins. The long extra is read only when the
	 * URI gives no valid id. For example, " 42 " is trimmed to "42" and parsed as 42, while "4a2"
	 * fails isDigitsOnly and the code falls back to the extra. The counter is created for any
	 * non-null Intent and is stopped in onDestroy.
	 */
	private void parseIntent() {
		Intent data = getIntent();
		if (data != null) {
			counter = new TorteVioCounter(this, false);
			Uri uri = data.getData();
			if (null != uri) {
				fromSource = uri.getQueryParameter("_fm_from");
				String activity_id = uri.getQueryParameter("activity_id");
				activity_id = activity_id == null ? null : activity_id.trim();
				if (!TextUtils.isEmpty(activity_id)
						&& TextUtils.isDigitsOnly(activity_id)) {
					activityId = Long.parseLong(activity_id);
				}
			}
			if (activityId == -1) {
				activityId = data.getLongExtra("activity_id", -1);
			}
			// An id of 0 or -1 (the extra's default) skips the request, so the page stays without
			// data.
			if (activityId > 0) {
				loadActivityDetail(activityId, fromSource);
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (activityId > 0) {
			// This is a silent refresh with gotoBuyNow false. It only replaces the cached skus, so
			// the next dialog opening uses current stock.
			loadSkus(activityId, false, null, false, false, false, false);
		}
		if(seckillHelper!=null){
			seckillHelper.refreshCountdown();
		}
	}

	private void initViews() {
		hideBars();
		initPresenters();
		// The comment-count view is not in the @Bind list, so it is found by id here.
		findViewById(R.id.activityCommentCount).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openCommentList();
			}
		});
	}

	private void hideBars() {
		setScreenVisible(View.GONE);
	}

	private void initPresenters() {

		this.summaryView = new SummarySection(this);
		// The summary section's refresh callback opens the SKU dialog in reserve mode, exactly as
		// the reserve button does.
		this.summaryView.setCallback(new RefreshListener() {
			@Override
			public void onRefresh() {
				showBuyDialog(skus, skuSelectListener, false, false, true, false);
			}
		});
		this.recommendView = new RecommendSection(this);
		this.noticeView = new NoticeSection(this);
		this.menuView = new MenuSection(this);
		initLayoutListener();
		initScrollListeners();

	}

	/**
	 * The listener removes itself on its first call, so these heights are measured once. After
	 * that, only loadCommentCount updates scrollContentHeight.
	 */
	private void initLayoutListener() {

		ViewTreeObserver.OnGlobalLayoutListener l = new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				scrollContentHeight = scrollContent.getHeight();
				titleBarHeight = titleBar.getHeight();
				headerOffset = summaryView.getImageHeight();
				titleBar.getViewTreeObserver().removeGlobalOnLayoutListener(
						this);
			}
		};
		titleBar.getViewTreeObserver().addOnGlobalLayoutListener(l);
	}

	private void initScrollListeners() {

		// the scroll listener recolours the title bar and shows the bars near the bottom
		OnScrollChangedListener l = new OnScrollChangedListener() {
			@Override
			public void onScrollChanged(TorteVioScrollView view, int scrollX,
					int scrollY, int oldX, int oldY) {
				// top view offset
				scrollOffset = scrollY - headerOffset + titleBarHeight;
				int bodyScrollMaxHeight = viewBody.getHeight();
				int scrollMaxHeight = scrollContent.getHeight()
						- bodyScrollMaxHeight;
				// Positions past content height minus viewBody height are ignored entirely, so
				// neither the colours nor the bars change inside the body region.
				if (scrollY > scrollMaxHeight || oldY > scrollMaxHeight) {
					return;
				}
				// Every branch applies the same white bar and dark title. The first branch differs
				// only in that it does not reset the back icon.
				if (scrollOffset >= 0 && scrollOffset <= titleBarHeight) {
					int alpha = (int) ((scrollOffset * 1.0f / titleBarHeight) * 255f);
					titleBar.setBackgroundColor(Color.argb(255, 255, 255, 255));
					title.setTextColor(Color.argb(255, 0x33, 0x33, 0x33));
					if (alpha >= 0) {
					} else {
					}

				} else if (scrollOffset <= 0) {
					titleBar.setBackgroundColor(Color.argb(255, 255, 255, 255));
					title.setTextColor(Color.argb(255, 0x33, 0x33, 0x33));
					back.setImageResource(R.drawable.btn_back);
				} else if (scrollOffset > titleBarHeight) {
					titleBar.setBackgroundColor(Color.argb(255, 255, 255, 255));
					title.setTextColor(Color.argb(255, 0x33, 0x33, 0x33));
					back.setImageResource(R.drawable.btn_back);
				}

				// When scrolling down by at least one pixel brings scrollY within one screen
				// height of the content bottom, the bars slide back in. For example, with content
				// 3000 and screen 1920, this happens from scrollY 1080.
				if (oldY < scrollY && scrollY - oldY >= 1) {
					if (scrollY >= (scrollContent.getHeight() - ScreenUtil
							.getScreenHeight(ActivityDetailActivity.this))) {
						animateBars(View.VISIBLE);
					}
				}

			}
		};

		SwipeGestureListener listener = new SwipeGestureListener(this) {
			
			@Override
			public void onSwipeUp() {
				if (scrollOffset > titleBarHeight) {
					int totalScreenHeight = ScreenUtil
							.getScreenHeight(ActivityDetailActivity.this);
					// scrollOffset + headerOffset equals scrollY + titleBarHeight, so the test
					// below reduces to scrollY >= content height - screen height. This is the same
					// bottom check that the scroll listener uses.
					int scrollerY = scrollOffset + headerOffset;
					if (scrollerY - titleBarHeight >= (scrollContent
							.getHeight() - ScreenUtil
							.getScreenHeight(ActivityDetailActivity.this))) {
						animateBars(View.VISIBLE);
					} else if (scrollContentHeight - headerOffset > totalScreenHeight) {

						if (scrollOffset > titleBarHeight
								+ totalScreenHeight / 2) {
							animateBars(View.GONE);
						}
					}
				}
			}

			@Override
			public void onSwipeRight() {
			}

			@Override
			public void onSwipeLeft() {

			}

			@Override
			public void onSwipeDown() {
				// A downward swipe always requests the bars. animateBars does nothing if the title
				// bar is already visible.
				animateBars(View.VISIBLE);
			}

			@Override
			public void onSingleTap() {
			}
		};
		activityDetailScrollView.setOnTouchListener(listener);
		activityDetailScrollView.setScrollListener(l);
	}

	/**
	 * One listener serves both animations. Showing sets VISIBLE at the start so the slide-in is
	 * seen, and hiding sets GONE at the end so the slide-out is seen. setFillAfter keeps each view
	 * at its final translation.
	 */
	private void animateBars(final int visibility) {

		Animation.AnimationListener listener = new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				if (visibility == View.VISIBLE) {
					footer.setVisibility(visibility);
					titleBar.setVisibility(visibility);
				}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				if (visibility == View.GONE) {
					footer.setVisibility(visibility);
					titleBar.setVisibility(visibility);
				}
			}
		};

		final int footerHeight = footer.getHeight();
		final int titleHeight = titleBar.getHeight();
		TranslateAnimation titleAnimation, footerAnimation;
		
		// When showing, the title moves from one bar height above down to 0, and the footer moves
		// from one footer height below up to 0. Hiding reverses both moves.
		if (visibility == View.VISIBLE) {
			titleAnimation = new TranslateAnimation(0, 0, -titleHeight,
					0);
			footerAnimation = new TranslateAnimation(0, 0, footerHeight,
					0);
		} else {
			titleAnimation = new TranslateAnimation(0, 0, 0,
					-titleHeight);
			footerAnimation = new TranslateAnimation(0, 0, 0,
					footerHeight);
		}
		titleAnimation.setDuration(180);
		titleAnimation.setFillAfter(true);
		titleAnimation.setAnimationListener(listener);

		footerAnimation.setDuration(180);
		footerAnimation.setFillAfter(true);
		footerAnimation.setAnimationListener(listener);

		// Only titleBar's visibility is compared, and the footer is assumed to match it. During a
		// hide animation titleBar still reports VISIBLE, so a repeated hide request restarts both
		// animations.
		if (titleBar.getVisibility() != visibility) {
			titleBar.clearAnimation();
			titleBar.startAnimation(titleAnimation);

			footer.clearAnimation();
			footer.startAnimation(footerAnimation);
		}
	}

	/**
	 * The detail is stored even when it is null. In that case the share and buy paths later only
	 * log, and no comment count is requested.
	 */
	private void bindActivity(ActivityDetailDTO activity) {
		this.activityDetail = activity;
		if (activity != null) {
			summaryView.bind(activity.getSummary(), activity.getPicUrls());
			recommendView.bindStrengths(activity.getRecommendReason());

			menuView.bindMenu(activity.getMenuBlock());

			// The contact passed to the notice section is getFanTel from the ServerConfig
			// singleton.
			Config.ServerConfig sc = Config.ServerConfig.getInstance();
			String contact = sc.getFanTel();
			noticeView.bind(activity.getAttentions(),
					activity.getBookNotice(), activity.getRefundRule(),
					contact);
			bindStatus(activity.getStatus());
			loadCommentCount(activityId);
		}
	}

	/**
	 * When buying is not allowed, the reserve button shows the status message and is disabled and
	 * greyed out, and bookDate is disabled. The cart button is disabled as well, except when the
	 * status code is -1. When buying is allowed, only reserveNow is re-enabled here.
	 */
	private void bindStatus(ActivityDetailDTO.Status status) {
		if (status != null) {
			if (!status.isCanBuy()) {
				// 无法购买

				reserveNow.setText(status.getMsg());
				reserveNow.setEnabled(false);
				reserveNow
						.setBackgroundResource(R.drawable.disable_reverse_activity_btn_shape);
				
				reserveNow
						.setTextColor(AppInfoUtils.appContext
								.getResources()
								.getColor(
										R.color.activity_detail_disable_reverse_btn_border_color));
				bookDate
						.setEnabled(false);
				if (status.getCode() == -1) {
				} else {
					addShoppingCar.setEnabled(false);
					addShoppingCar
							.setBackgroundResource(R.drawable.disable_reverse_activity_btn_shape);
					addShoppingCar
							.setTextColor(AppInfoUtils.appContext.getResources()
									.getColor(R.color.activity_detail_disable_reverse_btn_border_color));
				}
				// getCompoundDrawables returns the left, top, right and bottom drawables in that
				// order. Only the left one is kept, which clears the other three.
				Drawable[] dds = bookDate.getCompoundDrawables();
				if(dds != null && dds.length > 0){
					bookDate.setCompoundDrawables(dds[0], null, null, null);
				}
			} else {
				reserveNow.setEnabled(true);
			}
		}
	}

	@OnClick({ R.id.back, R.id.share, R.id.goShoppingCar, R.id.addShoppingCar,
			R.id.reserve_now, R.id.viewDetail })
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.share:
			// Any exception from building the share board is logged instead of reaching the click
			// dispatcher.
			try {
				showShareBoard();
			} catch (Exception e) {
				FileLogger.getInstance().logError(TAG2, "分享出现问题:"+e.getLocalizedMessage());
			}
			break;
		case R.id.goShoppingCar:
			onClickGoShoppingCar();
			break;
		case R.id.addShoppingCar:
			handleAddShoppingCar();
			break;
		case R.id.reserve_now:
			// 立即预约
			showBuyDialog(skus, skuSelectListener, false, false, true, false);
			
			StatisticsEvents.trackActivityDetailReverse();
			break;
		case R.id.viewDetail:
			// 查看详情
			openDetailUrl();
			break;
		}
	}
	
	public void forbidenClickfooterSpace(View view){
		//no-op
	}
	
	public void handleAddShoppingCar(){
		showBuyDialog(skus, skuSelectListener, false, false, false, true);
	}
	
	private void reserved(){
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * Request code 36 lets onActivityResult send this page's result to handleCommentRefresh.
	 */
	private void openCommentList() {
		Intent data = new Intent(this, CommentListActivity.class);
		data.putExtra("activity_id", activityId);
		data.putExtra("is_need_load_activity", false);
		startActivityForResult(data, 36);
	}

	/**
	 * Without a cached SKU list, this shows progress and calls loadSkus with gotoBuyNow true,
	 * whose onSuccess calls back into this method. The dialog appears only when the detail has a
	 * non-empty share URL. Otherwise the detail is logged and nothing is shown. A new
	 * SkuListDialog is created on every call.
	 */
	private void showBuyDialog(final SkusDTO skus,
			final OrderSkuViewModel.SkuActionListener listener,
			boolean gotoBuyNow, boolean loadAll, boolean isOrderSkuVisible,
			boolean isAddShoppingCarVisible) {
			if(skus== null){
				showProgressDialog();
				loadSkus(activityId, true, listener, gotoBuyNow, loadAll,
						isOrderSkuVisible, isAddShoppingCarVisible);
			}else{
				buyDialog = new SkuListDialog(this);
				
				if(activityDetail != null && !TextUtils.isEmpty(activityDetail
						.getShareUrl())){
					activityDetail.getShareUrl();
					ActivityDetailDTO.SummaryBlock summary = activityDetail
							.getSummary();
					String actName = summary == null ? null : summary
							.getActivityName();
						String imageUrl = summary == null ? null : summary.getLargePicUrl();
					
					buyDialog.show(actName, imageUrl, skus, listener, gotoBuyNow, loadAll,
					isOrderSkuVisible, isAddShoppingCarVisible);
				}else{
					FileLogger.getInstance().logError(TAG2, "活动详情："+activityDetail);
				}
			}
	}

	/**
	 * Requires a loaded detail with a non-empty share URL. The description falls back to "" when
	 * there is no summary. Every share target receives the same URL, image and callback, and they
	 * differ only in the numeric type passed to the share service.
	 */
	private void showShareBoard() {
		if(activityDetail != null && !TextUtils.isEmpty(activityDetail
				.getShareUrl())){
		final String shareUrl = activityDetail.getShareUrl();
		ActivityDetailDTO.SummaryBlock summary = activityDetail
				.getSummary();
		String title = summary == null ? ""
				: summary.getGastronomeDescription();
		
		final String shareDesc = title;
		final String shareTitle = summary == null ? null : summary
				.getActivityName();
		final String j = summary == null ? null : summary.getLargePicUrl()+"@!400wp";
		final ResultCallback callback = new ResultCallback() {

			@Override
			public void onSuccess(int shareType) {
				Toast.makeText(ActivityDetailActivity.this, "分享成功",
						Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onFailure(int shareType, Throwable error) {
				Toast.makeText(ActivityDetailActivity.this, "分享失败",
						Toast.LENGTH_SHORT).show();

			}

			@Override
			public void onCancel(int shareType) {
				Toast.makeText(ActivityDetailActivity.this, "分享取消",
						Toast.LENGTH_SHORT).show();

			}
		};
		
		View.OnClickListener listener = new View.OnClickListener() {  
			@Override
			public void onClick(View v) {
				switch(v.getId()){
				case R.id.shareWeichat:
					// A missing activity name is replaced by a fixed title string.
					ServiceProvider.getShareService(ActivityDetailActivity.this).share(ActivityDetailActivity.this, shareTitle==null?"分享于饭美":shareTitle, 
							1, j, shareDesc, 
							shareUrl, 
							callback);
					break;
				case R.id.shareFriendCircle:
					ServiceProvider.getShareService(ActivityDetailActivity.this).share(ActivityDetailActivity.this, shareTitle==null?"分享于饭美":shareTitle, 
							3, j, shareDesc, 
							shareUrl, 
							callback);
					break;
				case R.id.shareQQ:
					ServiceProvider.getShareService(ActivityDetailActivity.this).share(ActivityDetailActivity.this, shareTitle==null?"分享于饭美":shareTitle, 
							0, j, shareDesc, 
							shareUrl, 
							callback);
					break;
				case R.id.shareSinaWeibo:
					// This target gets a null title and a single-space description instead of the
					// summary text.
					ServiceProvider.getShareService(ActivityDetailActivity.this).share(ActivityDetailActivity.this, 
							null, 
							2, j, " ", 
							shareUrl, 
							callback);
					break;
				}
			}
		};
		ShareBoardDialog shareBoard = new ShareBoardDialog(
					this);
		shareBoard.showShareBoard(listener);
		}else{
			FileLogger.getInstance().logError(TAG2, "活动详情："+activityDetail);
		}
	}

	/**
	 * Opens the detail URL in H5WebviewActivity with its close button shown and its title hidden,
	 * sliding up from the bottom. An empty URL is only logged.
	 */
	private void openDetailUrl() {
		if (activityDetail != null) {

			final String url = this.activityDetail.getDetailUrl();
			
			 if(TextUtils.isEmpty(url)){
				 FileLogger.getInstance().logError(TAG2, "url value is : "+url);
			 }else{
				 StatisticsEvents.trackActivityDetailViewDetail();
				 Intent intent = new Intent(ActivityDetailActivity.this, H5WebviewActivity.class);
				 intent.putExtra("h5_url", url);
				 intent.putExtra("show_h5_webivew_close_btn", true);
				 intent.putExtra("show_h5_webview_title", false);
				 startActivity(intent);
				 overridePendingTransition(R.anim.base_slide_bottom_in,R.anim.base_slide_remain);
			 }

		}
	}

	/**
	 * A null or negative total is shown as 0. scrollContentHeight is re-read here because the
	 * swipe handler depends on it. Both error callbacks are empty, so on failure the label keeps
	 * its previous text.
	 */
	private void loadCommentCount(long activityId) {
		LoginRedirectCallback<CommentListDTO> callback = new LoginRedirectCallback<CommentListDTO>(
				this) {

			@Override
			protected void onSuccess(CommentListDTO data) {
				if (data != null) {
					scrollContentHeight = scrollContent.getHeight();
					Long l = data.getTotalCount();
					int commentCount = l == null || l < 0 ? 0 : l.intValue();
					((TextView) findViewById(R.id.activityCommentCount)).setText("评论（" + commentCount + "）");

				}
			}

			@Override
			protected void onBusinessError(ErrorCode errorCode) {
				
			}

			@Override
			protected void onStatusError(int statusCode) {
				
			}

		};
		CommentModule.getInstance().getCommentList(activityId, null,
				3, false, true,
				callback);
	}

	/**
	 * The response always replaces skus. A dialog opens only when gotoBuyNow is set. The error
	 * overrides are empty, so a failed load leaves skus unchanged and shows nothing.
	 */
	private void loadSkus(long activityId, final boolean gotoBuyNow,
			final OrderSkuViewModel.SkuActionListener listener,
			final boolean loadAll, final boolean isOrderSkuVisible, final boolean isAddShoppingCarVisible,
			final boolean addShoppingPurchaseNow) {
		LoginRedirectCallback<SkusDTO> callback = new LoginRedirectCallback<SkusDTO>(
				this) {

			@Override
			protected void showErrorMessage(ErrorCode errorCode) {
			}

			@Override
			protected void onSuccess(SkusDTO data) {
				skus = data;

				if (gotoBuyNow) {

					showBuyDialog(skus, listener, loadAll, isOrderSkuVisible,
							isAddShoppingCarVisible, addShoppingPurchaseNow);
				}
			}

			@Override
			protected void handleErrorCode(ErrorCode errorCode) {
			}
			
		};

		ActivityModule.getInstance().getActiivtySKUList(activityId, callback);
	}

	/**
	 * Progress is shown before the request. Both error kinds reveal the refresh view, whose
	 * onRefreshView reloads the page. Error code 1302 shows a confirm dialog with the server
	 * message that finishes the page, and all other codes fall back to the base handling.
	 */
	private void loadActivityDetail(long activityId, String fromSource) {
		LoginRedirectCallback<ActivityDetailDTO> callback = new LoginRedirectCallback<ActivityDetailDTO>(
				this) {

			@Override
			protected void onStatusError(int statusCode) {
				setScreenVisible(View.VISIBLE);
				showRefreshView();
			}

			@Override
			protected void onBusinessError(ErrorCode errorCode) {
				setScreenVisible(View.VISIBLE);
				showRefreshView();
			}

			@Override
			protected void showErrorMessage(final ErrorCode errorCode) {
				View.OnClickListener onClick;
				switch (errorCode.getCode()) {
				case 1302:
					onClick = new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							finish();
						}
					};
					showConfirmDialog(errorCode.getMessage(), null, "好吧，我再看看",
							onClick);

					break;
				default:
					super.showErrorMessage(errorCode);
				}
			}

			@Override
			protected void onSuccess(ActivityDetailDTO data) {
				setScreenVisible(View.GONE);
				if (refreshView != null
						&& refreshView.getVisibility() == View.VISIBLE) {
					hideRefreshView();
				}
				bindActivity(data);
				if (data != null) {
					boolean existSeckilling = false;
					
					ActivityDetailDTO.Status status = data.getStatus();
					// A missing status gives canBuy false and code 0, and a missing summary gives
					// begin time 0. The countdown starts only when the network is available.
					existSeckilling = status==null?false:status.isCanBuy();
					int statusCode = status==null?0:status.getCode();
					ActivityDetailDTO.SummaryBlock summary = data
							.getSummary();
					long startTime = summary == null ? 0 : summary
							.getBeginBuyTime();
					if (NetUtil.isNetworkAvailable()) {
						seckillHelper.startCountdown(counter, existSeckilling, statusCode,
								startTime, reserveNow, findViewById(R.id.seckillingViewGroup), null);
					}

				}
				
			}

		};
		showProgressDialog();
		ActivityModule.getInstance().getActivityDetail(activityId, fromSource,
				callback);
	}
	
	private void checkBeginBuyTime(ActivityDetailDTO data){	
		if(data == null|| counter== null){
			return;
		}
		ActivityDetailDTO.SummaryBlock summary = data.getSummary();
		if(summary == null){
			return;
		}
		if(SystemService.getInstance().getServerTime()< summary.getBeginBuyTime()){
			
		}
	}

	/**
	 * Reloads both the detail and the SKU list. Progress is shown even when the id is not positive
	 * and nothing is requested.
	 */
	@Override
	protected void onRefreshView() {
		if (activityId > 0) {
			loadActivityDetail(activityId, fromSource);
			loadSkus(activityId, false, null, false, false, false, false);
		}
		showProgressDialog();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 256 from request 35 reopens the SKU dialog, in add-to-cart mode; from request
		// 36, the comment list, it reloads the comment count when a comment was posted.
		if (256 == resultCode) {
			switch (requestCode) {
			case 35:
				showBuyDialog(skus, skuSelectListener, false, false, false, true);
				break;
			case 36:
				handleCommentRefresh(data);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * The count is reloaded only when the result carries is_refresh_activity_comment set to true.
	 * A null Intent is ignored.
	 */
	private void handleCommentRefresh(Intent data) {
		if (data == null) {
			return;
		}
		boolean isRefreshActivityComment = data.getBooleanExtra(
				"is_refresh_activity_comment", false);
		if (isRefreshActivityComment) {
			loadCommentCount(activityId);
		}
	}

	/**
	 * Open dialogs are dismissed before the window goes away, and the counter created in
	 * parseIntent is stopped.
	 */
	@Override
	public void onDestroy() {
		if (bottomDialog != null && bottomDialog.isShowing()) {
			bottomDialog.dismiss();
		}
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
		if(counter != null){
			counter.stop();
		}
		super.onDestroy();

	}
	
	/**
	 * A logged-in user goes to HomeActivity with from=shopping_car. Anyone else is sent to
	 * SmsLoginActivity with a slide-up transition.
	 */
	public void onClickGoShoppingCar(){
		if(UserModule.getInstance().isLogin()){
			Intent intent = new Intent(this, HomeActivity.class);
			intent.putExtra("from", "shopping_car");
			startActivity(intent);
		}else{
			Intent intent = new Intent(this, SmsLoginActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.base_slide_bottom_in,R.anim.base_slide_remain);
		}
	}
	
	/**
	 * This is the callback type that the summary section receives in initPresenters.
	 */
	public interface RefreshListener{
		public void onRefresh();
	}
	
	/**
	 * On selection, a null SKU only shows a prompt, and any other SKU opens BillPayActivity with
	 * the SKU and buy_from 1. For add-to-cart, a null SKU is ignored and a stock of exactly 0 is
	 * refused. A logged-out user is sent to login with request 70. Otherwise the SKU id and its
	 * selected count are posted to the cart.
	 */
	OrderSkuViewModel.SkuActionListener skuSelectListener = new OrderSkuViewModel.SkuActionListener() {
		@Override
		public void onSkuSelected(SkuDTO sku) {
			selectedSku = sku;
			Intent intent = new Intent(ActivityDetailActivity.this,
					BillPayActivity.class);
			if (selectedSku == null) {
				showMessage("请选择有活动安排的日期");
			} else {
				intent.putExtra("select_sku", selectedSku);
				intent.putExtra("buy_from", 1);
				
				startActivity(intent);
			}
		}

		@Override
		public void onClickAddShoppingCar(SkuDTO sku) {
			if(sku != null){
				if(sku.getQuantityLeft() == 0){
					showMessage("没有库存了");
					return;
				}
				if(!UserModule.getInstance().isLogin()){
					Intent intent = new Intent(ActivityDetailActivity.this, SmsLoginActivity.class);
					startActivityForResult(intent, 70);
					overridePendingTransition(R.anim.base_slide_bottom_in, R.anim.base_slide_remain);
				}else{
					LoginRedirectCallback callback = new LoginRedirectCallback<Object>(ActivityDetailActivity.this) {
						
						@Override
						protected void onSuccess(Object data) {
							showMessage("成功加入购物车");
						}

					};
					showProgressDialog();
					ShoppingCarModule.getInstance().addShoppingCar(sku.getId(),sku.getHasSelectBuyNum(),
							callback);
				}
				
			}
		}
		
	};

}
