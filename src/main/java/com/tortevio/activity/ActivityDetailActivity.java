/*
 * Shows the detail screen for one activity. onCreate binds the views, builds the helper views and
 * listeners, then reads the activity id from the intent and requests the detail; onResume reloads
 * the SKU list. The detail response fills the helper views and the reserve button, and the cached
 * activityDetail and skuList then drive the SKU picker, booking, sharing and the web detail page.
 * Scroll and swipe callbacks slide the title bar and footer in and out, using heights measured
 * once after the first layout. Reserving needs a logged-in user; otherwise the login screen opens
 * and booking resumes in onActivityResult.
 */
package com.tortevio.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortevio.R;
import com.tortevio.base.ui.widget.view.TorteVioScrollView;
import com.tortevio.base.ui.widget.view.ShareDialog;
import com.tortevio.base.ui.widget.view.SkuCalendarDialog;
import com.tortevio.common.EventTracker;
import com.tortevio.eden.common.base.ErrorCode;
import com.tortevio.eden.common.dto.acivitydto.ActivityDetailDTO;
import com.tortevio.eden.common.dto.acivitydto.ActivitySKUDTO;
import com.tortevio.eden.common.dto.comment.CommentListDTO;
import com.tortevio.sdk.common.Config;
import com.tortevio.sdk.module.activitymodule.ActivityModule;
import com.tortevio.sdk.module.comment.CommentModule;
import com.tortevio.sdk.module.user.UserModule;
import com.tortevio.sdk.util.LogManager;
import com.tortevio.widget.viewgroup.ActivityHeaderView;
import com.tortevio.widget.viewgroup.AttentionView;
import com.tortevio.widget.viewgroup.MenuBlockView;
import com.tortevio.widget.viewgroup.RecommendReasonView;
import com.tortevio.widget.viewgroup.SkuSelectDialog;

import listener.GestureTouchListener;
import listener.ScrollChangedListener;
import listener.SkuSelectCallback;
import request.RequestCallback;
import screen.ScreenUtil;
import share.ShareManagerFactory;
import shareresult.ShareCallback;

import java.io.Serializable;
import java.util.List;

public class ActivityDetailActivity extends BaseActivity {

    /**
     * Log tag for the error messages from share, openDetailPage and the share guard.
     */
    private final String tag = ActivityDetailActivity.class.getSimpleName();

    /**
     * These fields are filled by ButterKnife.bind in onCreate through the generated binder, so
     * they are usable only after setContentView and bind.
     */
    @Bind(R.id.activity_detail_scrollView)
    TorteVioScrollView         activityDetailScrollView;
    @Bind(R.id.footer)
    RelativeLayout           footer;
    @Bind(R.id.back)
    ImageView                back;
    @Bind(R.id.activityTitle)
    TextView                 title;
    @Bind(R.id.titleBar)
    RelativeLayout           titleBar;
    @Bind(R.id.scrollContent)
    View                     scrollContent;
    @Bind(R.id.reserve_now)
    Button                   reserveNow;
    @Bind(R.id.viewBody)
    RelativeLayout           viewBody;
    @Bind(R.id.goCommentList)
    TextView                 goCommentList;
    @Bind(R.id.bookDate)
    TextView                 bookDate;

    /**
     * Helper views built in initHelpers and filled from the detail DTO in bindDetail.
     */
    private ActivityHeaderView headerView;
    private AttentionView  attentionView;
    private RecommendReasonView    recommendView;
    private MenuBlockView             menuView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks every id up in it; initViews
        // must then run before initFromIntent so headerView exists when the detail response
        // reaches bindDetail.
        setContentView(R.layout.activity_actvity_detail);
        ButterKnife.bind(this);
        initViews();
        initFromIntent();
    }

    private void initFromIntent(){
        Intent intentData = getIntent();
        if(intentData!=null){
            // A missing extra yields -1, which the check below skips, so only a positive id
            // triggers a request.
            activityId = intentData.getLongExtra("activity_id", -1);
            if(activityId>0){
                loadDetail(activityId);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and again each time the screen returns to the foreground, so skuList
        // is refreshed on every resume.
        if(activityId>0){
            loadSkuList(activityId);
        }
    }

    private void initViews(){
        hideBars();
        initHelpers();
    }

    private void hideBars(){
        setScreenVisible(View.GONE);
    }

    private void initHelpers(){
        headerView = new ActivityHeaderView(this);
        // The header's book button opens the picker with whatever skuList holds at that moment; a
        // null list makes showSkuSelector return without showing anything.
        headerView.setOnBookClickListener(new OnBookClickListener() {
            @Override
            public void onBookClick() {
                showSkuSelector(skuList);
            }
        });
        recommendView = new RecommendReasonView(this);
        attentionView = new AttentionView(this);
        menuView = new MenuBlockView(this);

        setupLayoutListener();
        setupScrollListener();
    }

    private void setupLayoutListener(){
        // Heights read before layout are 0, so they are taken in the first global layout pass; the
        // listener removes itself there, so later layout changes do not update these values.
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                contentHeight = scrollContent.getHeight();
                titleBarHeight = titleBar.getHeight();
                headerHeight = headerView.getHeaderHeight();
                titleBar.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        };
        titleBar.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    /**
     * Measured heights used by the scroll and swipe logic; all stay 0 until the first layout pass.
     */
    int titleBarHeight = 0;
    int headerHeight = 0;
    int contentHeight  = 0;
    /**
     * Replaced by the intent extra whenever getIntent returns non-null.
     */
    private long activityId = 6;
    /**
     * Set by the SKU picker callback and forwarded to BillPayActivity by goToBooking.
     */
    private ActivitySKUDTO selectedSku = null;

    private void setupScrollListener(){

        ScrollChangedListener mScrollListener = new ScrollChangedListener() {
            @Override
            public void onScrollChanged(TorteVioScrollView scrollView, int left, int top, int oldLeft, int oldTop) {
                // scrollY measures the scroll past the point where the header has gone under the
                // title bar: top 500, headerHeight 400, titleBarHeight 100 gives scrollY 200.
                scrollY = top - headerHeight + titleBarHeight;
                int viewContentHeight = viewBody.getHeight();
                // realMaxHeight is how far the view can scroll before the body section; with
                // scrollContent 3000 and viewBody 1200 it is 1800, and the logic runs only while
                // both top and oldTop are within it.
                int realMaxHeight = scrollContent.getHeight() - viewContentHeight;
                if (top <= realMaxHeight && oldTop <= realMaxHeight) {
                    // Each branch sets an opaque white bar and gray (51,51,51) title text; the
                    // last two also reset the back icon.
                    if (scrollY >= 0 && scrollY <= titleBarHeight) {
                        float rat1 = scrollY * 1.0f / titleBarHeight;
                        int alpha = (int) (rat1 * 255);
                        if (alpha < 0) {
                        }
                        titleBar.setBackgroundColor(Color.argb(255, 255, 255, 255));
                        title.setTextColor(Color.argb(255, 51, 51, 51));
                    } else if (scrollY <= 0) {
                        titleBar.setBackgroundColor(Color.argb(255, 255, 255, 255));
                        title.setTextColor(Color.argb(255, 51, 51, 51));
                        back.setImageResource(R.drawable.nav_back_default);

                    } else if(scrollY > titleBarHeight){
                        titleBar.setBackgroundColor(Color.argb(255, 255, 255, 255));
                        title.setTextColor(Color.argb(255, 51, 51, 51));
                        back.setImageResource(R.drawable.nav_back_default);
                    }

                    // 滚动到内容底部时重新显示标题栏和底栏
                    if (oldTop < top){
                        // Needs a downward scroll of at least 1 px that brings top within one
                        // screen of the content end: content 3000 and screen 1920 give a threshold
                        // of 1080.
                        if (top - oldTop >= 1
                            && top >= (scrollContent.getHeight() - ScreenUtil.getScreenHeight(ActivityDetailActivity.this))) {
                            toggleBars(View.VISIBLE);
                        }
                    }
                }
            }
        };

        // Swipe callbacks on the scroll view's touch stream; only up and down swipes change
        // anything.
        GestureTouchListener mTouchListener = new GestureTouchListener(this){

            @Override
            public void onSlideUp() {
                // 上滑超过一定距离后隐藏标题栏和底栏，到达底部时显示
                if (scrollY > titleBarHeight) {
                    // scrollY + headerHeight - titleBarHeight recovers the raw scroll offset. Near
                    // the end of the content the bars are shown; otherwise they hide only when the
                    // content is taller than a screen and scrollY has passed half a screen beyond
                    // the title bar, e.g. titleBarHeight 100 and screen 1920 hide after scrollY
                    // exceeds 1060.
                    int screenHeight = ScreenUtil.getScreenHeight(ActivityDetailActivity.this);
                    if ((scrollY + headerHeight - titleBarHeight) >= (scrollContent.getHeight() - ScreenUtil.getScreenHeight(ActivityDetailActivity.this))) {
                        toggleBars(View.VISIBLE);
                    } else if ((contentHeight - headerHeight)> screenHeight) {
                        if (scrollY > (titleBarHeight + screenHeight /2)) {
                            toggleBars(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onSlideDown() {
                // Any downward swipe brings both bars back.
                toggleBars(View.VISIBLE);
            }

            @Override
            public void onSlideRight() {
            }

            @Override
            public void onSlideLeft() {

            }

            @Override
            public void onTap() {

            }

        };

        // Touch events feed the gesture listener, while scroll offsets feed the scroll listener;
        // both read the shared scrollY and height fields.
        activityDetailScrollView.setOnTouchListener(mTouchListener);
        activityDetailScrollView.setOnScrollChangedListener(mScrollListener);
    }


    /**
     * Slides the title bar up and the footer down by their own heights over 180 ms to hide them,
     * or back in to show them.
     */
    private void toggleBars(final int visibility) {
        Animation.AnimationListener listener = new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                // Showing sets VISIBLE when the animation starts so the views are seen sliding in;
                // hiding sets GONE only at the end so the slide-out stays visible.
                if(visibility == View.VISIBLE){
                    footer.setVisibility(visibility);
                    titleBar.setVisibility(visibility);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if(visibility == View.GONE){
                    footer.setVisibility(visibility);
                    titleBar.setVisibility(visibility);
                }
            }
        };
        // Heights are read at call time; this local titleBarHeight shadows the measured field of
        // the same name.
        int footerHeight = footer.getHeight();
        int titleBarHeight = titleBar.getHeight();
        TranslateAnimation animationTop = null;
        TranslateAnimation animationBottom = null;
        if(visibility == View.VISIBLE){
            animationTop = new TranslateAnimation(0, 0, -titleBarHeight, 0);
            animationBottom = new TranslateAnimation(0, 0, footerHeight, 0);
        } else {
            animationTop = new TranslateAnimation(0, 0, 0, -titleBarHeight);
            animationBottom = new TranslateAnimation(0, 0, 0, footerHeight);
        }
        animationTop.setDuration(180);
        // fillAfter keeps each view at its translated end position after the animation finishes.
        animationTop.setFillAfter(true);
        animationTop.setAnimationListener(listener);
        animationBottom.setDuration(180);
        animationBottom.setFillAfter(true);
        animationBottom.setAnimationListener(listener);

        // Only the title bar's current visibility is compared, so repeated calls asking for the
        // state it already has start no new animation; the footer follows because both are always
        // set together.
        if(this.titleBar.getVisibility()!=visibility){
            this.titleBar.clearAnimation();
            this.titleBar.startAnimation(animationTop);
            this.footer.clearAnimation();
            this.footer.startAnimation(animationBottom);
        }

    }

    private void bindDetail(ActivityDetailDTO detail) {
        // Stored even when null, which makes later actions such as share and showSkuSelector do
        // nothing.
        activityDetail = detail;
        if (detail != null) {
            headerView.bind(detail.getSummary(), detail.getPicUrls());
            recommendView.bind(detail.getRecommendReason());
            menuView.bind(detail.getMenuBlock());
            attentionView.bind(detail.getAttentions(), detail.getBookNotice(),detail.getRefundRule(), Config.ServerConfig.getInstance().getFanTel());
            updateReserveButton(detail.getStatus());
        }
    }

    private void updateReserveButton(ActivityDetailDTO.Status status) {
        if(status != null) {
            // When the activity cannot be bought, the button shows the status message, is disabled
            // and greyed, and bookDate is disabled and keeps only its left compound drawable
            // (getCompoundDrawables returns left, top, right, bottom).
            if (!status.isCanBuy()) {
                reserveNow.setText(status.getMsg());
                reserveNow.setEnabled(false);
                reserveNow.setBackgroundResource(R.drawable.disable_reverse_activity_btn_shape);
                bookDate.setEnabled(false);
                Drawable[] drawables = bookDate.getCompoundDrawables();
                if (drawables != null && drawables.length > 0) {
                    bookDate.setCompoundDrawables(drawables[0], null, null, null);
                }
            } else {
                // The buyable case only re-enables the button; text and background are left as
                // they were.
                reserveNow.setEnabled(true);
            }
        }
    }

    @OnClick({R.id.back, R.id.share, R.id.viewDetail, R.id.reserve_now, R.id.goCommentList})
    public void onClick(View v) {
        // One handler serves every listener the binder wires; the view id picks the action.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.share:
                // Exceptions from sharing are logged so that a share failure does not end the
                // screen.
                try {
                    share();
                } catch (Exception e) {
                    LogManager.getInstance().printError(tag, "分享出现问题:"+e.getLocalizedMessage());
                }

                break;
            case R.id.viewDetail:
                openDetailPage();
                break;
            case R.id.reserve_now:
                // A logged-in user goes straight to booking; otherwise the login screen opens with
                // request code 35, and onActivityResult resumes booking. The reserve click is
                // tracked in both cases.
                if (UserModule.getInstance().getLoginUser() != null) {
                    goToBooking();
                } else {
                    Intent loginIntent = new Intent(this, SmsLoginActivity.class);
                    startActivityForResult(loginIntent, 35);
                    overridePendingTransition(R.anim.base_slide_bottom_in, R.anim.base_slide_remain);
                }
                EventTracker.trackReserveClick();
                break;
            case R.id.bookDate:
                showSkuSelector(skuList);
                break;
            case R.id.goCommentList:
                openCommentList();
                break;
        }
    }

    private void goToBooking() {
        // The picker path covers a missing detail too, but showSkuSelector then finds canBuy false
        // and returns without showing anything.
        if (activityDetail == null || activityDetail.isHasSKU()) {
            showSkuSelector(skuList);
        } else {
            // Without SKUs, BillPayActivity gets the detail, the whole list and the current
            // selectedSku, which may still be null.
            Intent intent_b = new Intent(this, BillPayActivity.class);
            intent_b.putExtra("cativity_date_select_dto", selectedSku);
            intent_b.putExtra("activity_detail", activityDetail);
            // The cast lets the List go to putExtra, and it fails at run time if the list object
            // does not implement Serializable.
            intent_b.putExtra("activity_all_sku", (Serializable)skuList);
            if(activityDetail!=null){
                intent_b.putExtra("default_sku_id", activityDetail.getDefaultSkuId());
            }
            startActivity(intent_b);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void openCommentList(){
        // The comment list gets the activity id and a false is_need_load_activity flag, and is
        // started with request code 36.
        Intent intent = new Intent(this, CommentListActivity.class);
        intent.putExtra("activity_id", activityId);
        intent.putExtra("is_need_load_activity", false);
        startActivityForResult(intent, 36);
    }

    private SkuSelectDialog skuDialog;
    private SkuCalendarDialog skuDateDialog;
    // sku 选择弹出窗口
    private void showSkuSelector(final List<ActivitySKUDTO> skuDTOs){
        // The picker needs a loaded detail whose status says canBuy and a non-null list; otherwise
        // it returns silently.
        ActivityDetailDTO.Status status = activityDetail==null?null:activityDetail.getStatus();
        boolean canBuy = status==null?false:status.isCanBuy();
        if(skuDTOs == null || !canBuy){
            return;
        }
        SkuSelectCallback mCallback = new SkuSelectCallback() {
            @Override
            public void onSkuSelected(ActivitySKUDTO selected) {
                // The choice is stored before the null check, so a null selection clears
                // selectedSku and shows a prompt instead of opening payment.
                selectedSku = selected;
                Intent intent = new Intent(ActivityDetailActivity.this, BillPayActivity.class);
                if(selectedSku==null){
                    showMessage("请选择有活动安排的日期");
                } else {
                    intent.putExtra("cativity_date_select_dto", selectedSku);
                    intent.putExtra("activity_detail", activityDetail);
                    intent.putExtra("activity_all_sku", (Serializable)skuDTOs);
                    startActivity(intent);
                }
            }
        };
        // 如果sku列表数量超过5，则使用按日期的sku选择框
        if(skuDTOs.size()>5) {
            // The calendar opens on the first SKU's date; size above 5 guarantees get(0) exists.
            ActivitySKUDTO curSelectedSku = skuDTOs.get(0);
            // Each dialog is created once and reused on later calls; onDestroy dismisses whichever
            // is showing.
            if(skuDateDialog==null) {
                skuDateDialog = new SkuCalendarDialog(this);
            }
            skuDateDialog.show(skuDTOs, curSelectedSku.getStrDate(), mCallback);
        } else {
            if (skuDialog == null) {
                skuDialog = new SkuSelectDialog(this);
            }
            skuDialog.show(skuDTOs, mCallback);
        }
    }

    private void share() {
        // Sharing needs a loaded detail with a non-empty share URL; otherwise it only logs the
        // detail.
        if(activityDetail == null || TextUtils.isEmpty(activityDetail.getShareUrl())){
            LogManager.getInstance().printError(tag,"活动详情："+activityDetail);
            return;
        }

        final String shareUrl = activityDetail.getShareUrl();
        ActivityDetailDTO.SummaryBlock summary = activityDetail.getSummary();
        // Without a summary the description is empty, the title null (replaced by a fixed title at
        // share time) and the image URL null; with one, the suffix is added to the large picture
        // URL.
        final String shareDesc = summary == null ? "" : summary.getGastronomeDescription();
        final String shareTitle = summary == null ? null : summary.getActivityName();
        final String imageUrl = summary == null ? null : summary.getLargePicUrl() + "@!400wp";
        // Each share outcome is reported to the user as a short toast.
        final ShareCallback callback = new ShareCallback() {
            @Override
            public void onSuccess(int platform) {
                Toast.makeText(ActivityDetailActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(int platform) {
                Toast.makeText(ActivityDetailActivity.this, "分享取消", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(int platform, Throwable e) {
                Toast.makeText(ActivityDetailActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
            }
        };

        // Each button in the share dialog passes its own platform code to the share manager; the
        // Weibo button sends a null title and fixed text in place of the description.
        View.OnClickListener mShareListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.shareFriendCircle:
                        ShareManagerFactory.getManager(ActivityDetailActivity.this).share(ActivityDetailActivity.this,
                                shareTitle==null?"分享于乐享":shareTitle, 3, imageUrl,
                                shareDesc, shareUrl, callback);
                        break;
                    case R.id.shareWeichat:
                        ShareManagerFactory.getManager(ActivityDetailActivity.this).share(ActivityDetailActivity.this,
                                shareTitle==null?"分享于乐享":shareTitle, 1, imageUrl,
                                shareDesc, shareUrl, callback);
                        break;
                    case R.id.shareQQ:
                        ShareManagerFactory.getManager(ActivityDetailActivity.this).share(ActivityDetailActivity.this,
                                shareTitle==null?"分享于乐享":shareTitle, 0, imageUrl,
                                shareDesc, shareUrl, callback);
                        break;
                    case R.id.shareSinaWeibo:
                        ShareManagerFactory.getManager(ActivityDetailActivity.this).share(ActivityDetailActivity.this,
                                null, 2, imageUrl,
                                "@乐享官博 //", shareUrl, callback);
                        break;
                }
            }
        };

        // A new share dialog is built on every call; the listener above handles its buttons.
        ShareDialog dlg = new ShareDialog(this);
        dlg.show(mShareListener);
    }

    private void openDetailPage() {
        // The detail page opens in H5WebviewActivity with its close button shown and its title
        // hidden; the click is tracked only when there is a URL to open.
        if (activityDetail != null) {
            String url = activityDetail.getDetailUrl();
            if (!TextUtils.isEmpty(url)) {
                EventTracker.trackViewDetailClick();
                Intent intent = new Intent(ActivityDetailActivity.this, H5WebviewActivity.class);
                intent.putExtra("h5_url", url);
                intent.putExtra("show_h5_webivew_close_btn", true);
                intent.putExtra("show_h5_webview_title", false);
                startActivity(intent);
                overridePendingTransition(R.anim.base_slide_bottom_in, R.anim.base_slide_remain);
            } else {
                LogManager.getInstance().printError(tag, "url value is : " + url);
            }
        }
    }
    /**
     * Written by the scroll listener and read by onSlideUp.
     */
    int scrollY = 0;
    private ActivityDetailDTO activityDetail;

    private void loadCommentCount(long activityId){
        // Only the total count of the reply is used, to label goCommentList; errors leave the
        // label unchanged.
        RequestCallback<CommentListDTO> mCallback = new RequestCallback<CommentListDTO>(this) {

            @Override
            protected void onError(ErrorCode errorCode) {}

            @Override
            protected void onHttpError(int statusCode) {}

			@Override
			protected void onSuccess(CommentListDTO result) {
                if(result!=null) {
					// contentHeight is re-read here because the scroll content may have grown
					// since the first layout pass.
					contentHeight = scrollContent.getHeight();
					Long totalCount = result.getTotalCount();
					// A null or negative total leaves the previous label in place.
					if (totalCount != null && totalCount >= 0)
						goCommentList.setText(String.valueOf(result.getTotalCount()));
                }
			}
		};
		CommentModule.getInstance().getCommentList(activityId, null, 3, false, true, mCallback);
    }

    private List<ActivitySKUDTO> skuList;
    /**
     * On success skuList is replaced, even by null; every error callback keeps the previous list.
     */
    private void loadSkuList(long activityId){
        RequestCallback<List<ActivitySKUDTO>> mCallback = new RequestCallback<List<ActivitySKUDTO>>(this) {
            @Override
            protected void onError(ErrorCode errorCode) {

            }

            @Override
            protected void onHttpError(int statusCode) {
            }

            @Override
            protected void onSuccess(List<ActivitySKUDTO> result) {
                skuList = result;
            }

            @Override
            protected void onBusinessError(ErrorCode code) {
            }
        };
        ActivityModule.getInstance().getActiivtySKUList(activityId, mCallback);
    }

    private void loadDetail(long activityId) {
        RequestCallback<ActivityDetailDTO> mCallback = new RequestCallback<ActivityDetailDTO>(this) {

            @Override
            protected void onHttpError(int statusCode) {
                // HTTP and general errors show the refresh view so the user can retry through
                // onRefreshView.
                setScreenVisible(View.VISIBLE);
                showRefreshView();
            }

            @Override
            protected void onError(ErrorCode errorCode) {
                setScreenVisible(View.VISIBLE);
                showRefreshView();
            }

			@Override
			protected void onSuccess(ActivityDetailDTO result) {
                // Success hides the refresh view if it is showing and binds the result, which may
                // be null.
                setScreenVisible(View.GONE);
                if(refreshView!=null&&refreshView.getVisibility()==View.VISIBLE){
                    hideRefreshView();
                }
                bindDetail(result);
			}

            @Override
            protected void onBusinessError(ErrorCode code) {
                View.OnClickListener mOnClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                };
                // Business code 1302 shows a confirm dialog whose button finishes the screen; any
                // other code uses the default handling.
                switch(code.getCode()){
                    case 1302:
                        showConfirmDialog(code.getMessage(),null, "好吧，我再看看", mOnClickListener);
                        break;
                    default:
                        super.onBusinessError(code);
                }
            }
        };
        // The progress dialog is shown before the request is sent.
        showProgressDialog();
        ActivityModule.getInstance().getActivityDetail(activityId, mCallback);
    }


    @Override
    protected void onRefreshView() {
        // A retry reloads both the detail and the SKU list; the progress dialog is shown even when
        // the id is not positive.
        if(activityId>0){
            loadDetail(activityId);
            loadSkuList(activityId);
        }
        showProgressDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 256 from request 35, the login screen, resumes booking; results from
        // request 36 are not handled here.
        if(256 == resultCode){
            switch(requestCode){
                case 35:
                    goToBooking();
                    break;
            }
        }
    }

    /**
     * Reloads the comment count only when the returned intent carries is_refresh_activity_comment
     * set to true.
     */
    private void onCommentResult(Intent data){
        if(data!=null){
            boolean shouldRefresh = data.getBooleanExtra("is_refresh_activity_comment", false);
            if(shouldRefresh){
                loadCommentCount(activityId);
            }
        }
    }

    @Override
    public void onDestroy(){
        // Dismisses any showing SKU dialog so it is not left attached to the window of a destroyed
        // activity.
        if(skuDialog!=null&&skuDialog.isShowing()){
            skuDialog.dismiss();
        }
        if(skuDateDialog!=null&&skuDateDialog.isShowing()){
            skuDateDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Callback type for the header's book button, set in initHelpers.
     */
    public interface OnBookClickListener{
        void onBookClick();
    }
}
