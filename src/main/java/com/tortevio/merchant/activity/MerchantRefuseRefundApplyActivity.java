package com.tortevio.merchant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.databinding.MerchantRefuseRefundApplyBinding;
import app.merchant.ui.RefundViewModel;
import app.session.ForceLogoutCallback;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.eden.common.dto.ActionDTO;

/**
 * 拒绝退款申请：商家填写拒绝理由（可附最多 3 张图片）后提交。成功后以 256 返回，
 * MerchantRefundDetailActivity 据此（请求码 64）刷新退款详情。
 */
public class MerchantRefuseRefundApplyActivity extends BaseActivity {

    private static final int RESULT_SUCCESS_SUBMIT = 256;

    private MerchantRefuseRefundApplyBinding binding;
    private RefundViewModel viewModel;
    private long refundId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (MerchantRefuseRefundApplyBinding) setDataBindingContentView(R.layout.activity_merchant_refuse_refund_apply);
        viewModel = new RefundViewModel(this);
        binding.setViewModel(viewModel);
        setTitle("拒绝退款");
        refundId = getIntent().getLongExtra("refund_id", -1);
    }

    /**
     * 添加图片：先选择相册或拍照
     */
    public void onClickAddPicture(View view) {
        viewModel.choosePicture();
    }

    public void onClickSubmitRefuse(View view) {
        if (refundId <= 0) {
            showMessage("退款编号错误");
            return;
        }
        showProgressDialog("正在提交，请稍后...");
        viewModel.submitMerchantRefund(refundId, new ForceLogoutCallback<ActionDTO>(this) {
            @Override
            protected void onSuccess(ActionDTO data) {
                setResult(RESULT_SUCCESS_SUBMIT);
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        viewModel.onPictureResult(requestCode, resultCode, data, binding.photoSelectArea);
    }
}
