/*
 * Detail page for a subject, loaded by id through SubjectDetailPresenter into the bound container,
 * with a share button in the title bar. onCreate binds the layout and presenter first, because
 * loadSubjectFromIntent uses both, then reads the id and starts the load. When the presenter
 * delivers the detail to onGetProductAlbum, its share info is stored and the share button appears.
 * Tapping that button opens a share board whose buttons send the subject through the share
 * service. onRefreshView repeats the load with the stored id and source.
 */
package com.tortevio.buyer.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.databinding.ActivityKnowDetailBinding;
import app.integration.callback.ResultCallback;
import app.util.FileLogger;
import app.viewmodel.ProductAlbumLoader;
import app.viewmodel.SubjectDetailPresenter;

import com.tortevio.R;
import com.tortevio.base.ui.widget.view.ShareBoardDialog;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.common.StatisticsEvents;
import com.tortevio.eden.common.dto.ShareInfo;
import com.tortevio.eden.common.dto.product.album.SubjectDetailDTO;
import com.tortevio.sdk.serviceimpl.ServiceProvider;

public class ActivityKnowDetail extends BaseActivity implements ProductAlbumLoader.AlbumListener {
    private String logTag = ProductAlbumActivity.class.getSimpleName();
    private final String refundDetailTag = BuyerProductRefundDetailActivity.class.getSimpleName();
    SubjectDetailPresenter presenter;
    ActivityKnowDetailBinding binding = null;
    /**
     * Keeps the last parsed value, so onRefreshView reloads the same subject.
     */
    private int subjectId = -1;
    private ShareInfo shareInfo;
    /**
     * The deep link's _fm_from parameter, passed with every load; null when the activity started
     * without a URI.
     */
    private String fromSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding();
        initPlaceholder();
        loadSubjectFromIntent();
        // The enter event is tracked whether or not an id was found.
        StatisticsEvents.trackSubjectDetailEnter();
    }

    private void initPlaceholder() {

    }

    @Override
    public void onClickRightButton(View view) {
        // Until onGetProductAlbum stores it, shareInfo is null and showShareBoard only logs.
        showShareBoard(shareInfo);

    }

    /**
     * The id comes from the deep-link query parameter subject_id when it is all digits after
     * trimming and fits in an int, otherwise from the int extra. For example, " 42 " gives 42. -1 means no id, and
     * only a positive id starts a load.
     */
    private void loadSubjectFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            Uri uri = intent.getData();
            if (null != uri) {
                String idStr = uri.getQueryParameter("subject_id");
                fromSource = uri.getQueryParameter("_fm_from");
                idStr = idStr == null ? null : idStr.trim();
                if (!TextUtils.isEmpty(idStr) && TextUtils.isDigitsOnly(idStr)) {
                    try {
                        subjectId = Integer.parseInt(idStr);
                    } catch (NumberFormatException e) {
                        subjectId = -1;
                    }
                }

            }
            subjectId = (subjectId == -1) ? intent.getIntExtra("subject_id", -1) : subjectId;
            if (subjectId > 0) {
                showProgressDialog();
                // The listener is set before the load starts, so the result reaches
                // onGetProductAlbum.
                presenter.setAlbumListener(this);
                presenter.loadSubject(subjectId, fromSource, binding.container);
            }
        }

    }

    private void initBinding() {
        binding = (ActivityKnowDetailBinding) setDataBindingContentView(R.layout.activity_know_detail);
        presenter = new SubjectDetailPresenter(this);
        presenter.setLoadingCallback(visibilityListener);
        binding.setViewModel(presenter);
    }


    private void showShareBoard(ShareInfo shareInfo) {
        // Without a share URL no board is shown; the case is only logged.
        if (shareInfo == null || TextUtils.isEmpty(shareInfo.getShareUrl())) {

            FileLogger.getInstance().logError(logTag, "商品合辑：" + shareInfo);

            return;
        } else {
            final String shareUrl = shareInfo.getShareUrl();
            final String shareComment = shareInfo.getShareComment();
            final String shareTitle = shareInfo.getShareTitle();
            String sharePic = shareInfo.getSharePic() + "@!400wp";
            // The callback only reports success, failure or cancel with a short toast.
            final ResultCallback callback = new ResultCallback() {
                @Override
                public void onSuccess(int platform) {
                    Toast.makeText(ActivityKnowDetail.this, "分享成功", Toast.LENGTH_SHORT).show();

                }

                @Override
                public void onFailure(int platform, Throwable error) {
                    Toast.makeText(ActivityKnowDetail.this, "分享失败", Toast.LENGTH_SHORT).show();

                }

                @Override
                public void onCancel(int platform) {
                    Toast.makeText(ActivityKnowDetail.this, "分享取消", Toast.LENGTH_SHORT).show();
                }
            };
            final String param = sharePic;
            View.OnClickListener listener = new View.OnClickListener() {


                @Override
                public void onClick(View v) {
                    // Each button calls the same share method with a different platform code. The
                    // first three fall back to a default title when shareTitle is null, while the
                    // Weibo button always passes a null title and a single-space comment.
                    switch (v.getId()) {
                        case R.id.shareWeichat:
                            ServiceProvider.getShareService(ActivityKnowDetail.this).share(ActivityKnowDetail.this, shareTitle == null ? "分享于悦食" : shareTitle, 1, param, shareComment, shareUrl, callback);
                            break;
                        case R.id.shareFriendCircle:
                            ServiceProvider.getShareService(ActivityKnowDetail.this).share(ActivityKnowDetail.this, shareTitle == null ? "分享于悦食" : shareTitle, 3, param, shareComment, shareUrl, callback);
                            break;
                        case R.id.shareQQ:
                            ServiceProvider.getShareService(ActivityKnowDetail.this).share(ActivityKnowDetail.this, shareTitle == null ? "分享于悦食" : shareTitle, 0, param, shareComment, shareUrl, callback);
                            break;
                        case R.id.shareSinaWeibo:
                            ServiceProvider.getShareService(ActivityKnowDetail.this).share(ActivityKnowDetail.this, null, 2, param, " ", shareUrl, callback);
                            break;

                    }
                }
            };
            ShareBoardDialog shareBoard = new ShareBoardDialog(this);
            shareBoard.showShareBoard(listener);

        }
    }

    @Override
    public void onGetProductAlbum(SubjectDetailDTO subjectDetail) {
        // A null result leaves the title and share button unchanged.
        if (subjectDetail == null) {
            return;
        }
        shareInfo = subjectDetail.getShareInfo();
        setTitle(subjectDetail.getTitle());
        // The share button is shown only here, after the share info is stored.
        showRightButton(View.VISIBLE);
        setRightButtonImage(R.drawable.detail_nav_share_icon);
        setRightButtonBackground(R.drawable.left_btn_bg);

    }

    @Override
    protected void onRefreshView() {
        // Reloads with the subjectId and fromSource kept from onCreate.
        showProgressDialog();
        presenter.loadSubject(subjectId, fromSource, binding.container);
    }
}
