/*
 * Binds a RefundViewModel to the data-binding layout, and the view model holds the message and
 * picked pictures between calls. onClickAddPicture starts picking, and onActivityResult hands each
 * result back to the view model together with the photo area it fills. onClickSubmitMessage sends
 * everything for refundId. On success it sets the result and closes.
 */
package com.tortevio.buyer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.base.LoginRedirectCallback;
import app.databinding.AddLeftMessageBinding;
import app.merchant.ui.RefundViewModel;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.eden.common.dto.ActionDTO;

/**
 * 退款留言：买家对 "refund_id" 指定的退款留言，可附最多 3 张图片。成功后以 256 返回，
 * BuyerRefundFlowListActivity 据此刷新协商记录。
 */
public class AddLeftMessageActivity extends BaseActivity {

    private AddLeftMessageBinding binding;
    private RefundViewModel viewModel;
    private long refundId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (AddLeftMessageBinding) setDataBindingContentView(R.layout.activity_add_left_message);
        viewModel = new RefundViewModel(this);
        binding.setViewModel(viewModel);
        setTitle("留言");
        // -1 stands in when the extra is missing, and submit still sends that value.
        refundId = getIntent().getLongExtra("refund_id", -1);
    }

    /**
     * 添加图片：先选择相册或拍照
     */
    public void onClickAddPicture(View view) {
        viewModel.choosePicture();
    }

    public void onClickSubmitMessage(View view) {
        // The progress dialog appears before the request starts; only the success path is handled
        // in this class.
        showProgressDialog("正在提交，请稍后...");
        viewModel.submitBuyerRefund(refundId, new LoginRedirectCallback<ActionDTO>(this) {
            @Override
            protected void onSuccess(ActionDTO data) {
                showMessageWithIcon("留言已提交");
                // The caller checks for result code 256 to know a message was added.
                setResult(256);
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded whatever its requestCode, so the view model decides which
        // results are picture results.
        viewModel.onPictureResult(requestCode, resultCode, data, binding.photoSelectArea);
    }
}
