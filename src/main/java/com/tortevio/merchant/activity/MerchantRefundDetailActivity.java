/*
 * Shows one refund's details through a RefundDetailModel bound to the layout, keyed by the
 * refund_id extra. initBinding must run before loadRefundDetail because it creates the model that
 * the load calls. The agree and refuse buttons open follow-up screens with request codes 54 and
 * 64, and when either returns result code 256 the detail is fetched again; onRefreshView fetches
 * it again too. Other handlers confirm a refund, open the refund record list, open the refund
 * pictures, or offer a call to the service number from the server config.
 */
package com.tortevio.merchant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.databinding.MerchantRefundDetailBinding;

import app.merchant.ui.RefundDetailModel;

import com.tortevio.R;
import com.tortevio.base.ui.widget.viewgroup.PhoneCallDialogs;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.buyer.activity.ViewPicturesActivity;
import com.tortevio.sdk.common.Config;

import java.util.List;

/**
 * 退款详情页面
 */
public class MerchantRefundDetailActivity extends BaseActivity {
    private final String tag = MerchantRefundDetailActivity.class.getSimpleName();

    RefundDetailModel refundPresenter;

    /**
     * Stays -1 when the extra is absent; loadRefundDetail and onRefreshView skip the request
     * unless it is above 0, while onActivityResult reloads without checking it.
     */
    private long refundId;

    MerchantRefundDetailBinding binding = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding();
        setupTitle();
        loadRefundDetail();
    }

    private void setupTitle() {
        setTitle("退款详情");
    }

    private void loadRefundDetail() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra gives -1 and an id of 0 is also rejected, so in neither case is the
            // progress dialog shown.
            refundId = intent.getLongExtra("refund_id", -1);
            if (refundId > 0) {
                showProgressDialog();
                refundPresenter.loadRefundDetail(refundId);
            }
        }
    }

    private void initBinding() {
        binding = (MerchantRefundDetailBinding) setDataBindingContentView(R.layout.activity_merchant_refund_detail);
        refundPresenter = new RefundDetailModel(this);
        refundPresenter.setListener(visibilityListener);
        binding.setViewModel(refundPresenter);
    }

    public void onClickViewRefundRecordList(View view) {
        Intent intent = new Intent(this, MerchantRefundFlowListActivity.class);
        // Passes the id as it stands, even -1 when none arrived; the record list screen loads for
        // any id of 0 or more.
        intent.putExtra("refund_id", refundId);
        startActivity(intent);
    }

    /**
     * 同意申请
     */
    public void onClickAgreeApply(View view) {
        Intent intent = new Intent(this, AgreeReturnGoodsAddrActivity.class);
        intent.putExtra("refund_id", refundId);
        // Request code 54 is matched in onActivityResult so that the detail is reloaded after this
        // screen returns.
        startActivityForResult(intent, 54);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 256 triggers a reload; any other result, including the cancelled result
        // from backing out, leaves the screen as it was.
        if (resultCode == 256) {
            switch (requestCode) {
                case 54:
                case 64:
                    showProgressDialog();
                    refundPresenter.loadRefundDetail(refundId);
                    break;
                default:
            }
        }
    }


    /**
     * 拒绝申请
     */
    public void onClickRefuseApply(View view) {
        Intent intent = new Intent(this, MerchantRefuseRefundApplyActivity.class);
        intent.putExtra("refund_id", refundId);
        startActivityForResult(intent, 64);
    }

    public void onClickAgreeRefund(View view) {
        // The arguments are the prompt and two button labels; the listener shows progress and asks
        // the model to confirm, and it does so only if the model exists.
        showConfirmDialog("确定同意退款给买家？", "容我三思", "必须退款", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (refundPresenter != null) {
                    showProgressDialog();
                    refundPresenter.confirmRefund(refundId);
                }
            }
        });
    }

    public void viewFirstDetail(View view) {
        showPictures(0);
    }

    public void viewSecondPicDetail(View view) {
        showPictures(1);
    }

    public void viewThirdDetail(View view) {
        showPictures(2);
    }

    /**
     * index is 0, 1 or 2 from the three view handlers; the whole picture list is copied into a
     * String array for the extra, and the index is passed alongside under its own key. A null list
     * opens nothing.
     */
    private void showPictures(int index) {
        if (refundPresenter != null) {
            List<String> picList = refundPresenter.getPics();
            if (picList != null) {
                Intent intent = new Intent(this, ViewPicturesActivity.class);
                String[] picArray = new String[picList.size()];
                picList.toArray(picArray);
                intent.putExtra("activity_img_url_list", picArray);
                intent.putExtra("activity_detail_select_img_index", index);
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onRefreshView() {
        if (refundId > 0) {
            showProgressDialog();
            refundPresenter.loadRefundDetail(refundId);
        }
    }

    public void onClickContactCustomer(View view) {
        // The number is read from the server config singleton at click time, not when the screen
        // opens.
        PhoneCallDialogs.showCallDialog(this, Config.ServerConfig.getInstance().getFanTel());
    }
}
