/*
 * Lets a merchant who agrees to a return submit a return address for one refund. onCreate builds
 * the binding and view model, reads the refund id and asks the view model to load logistics; the
 * submit click sends the address for that id, and the success callback closes the screen with a
 * result code.
 */
package com.tortevio.merchant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.databinding.ActivityAgreeReturnGoodsAddrBinding;
import app.merchant.ui.ReturnAddressViewModel;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;

/**同意退货填写退货地址页面*/
public class AgreeReturnGoodsAddrActivity extends BaseActivity implements ReturnAddressViewModel.SubmitListener{

    /**
     * 1 << 8 equals 256.
     */
    private static final int RESULT_SUCCESS_SUBMIT = 1 << 8;

    private ActivityAgreeReturnGoodsAddrBinding binding = null;
    private ReturnAddressViewModel presenter;
    private long refundId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before loadRefundId, which calls loadLogistics on the presenter created here.
        initBinding();
        initTitle();
        loadRefundId();

    }

    private void initTitle() {
        setTitle("退货地址");
    }

    private void loadRefundId() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra gives -1 and a null intent leaves 0; both fail the refundId > 0
            // test, so submit then does nothing.
            refundId = intent.getLongExtra("refund_id", -1L);
        }
        presenter.loadLogistics();
    }

    private void initBinding() {
        binding = (ActivityAgreeReturnGoodsAddrBinding) setDataBindingContentView(R.layout.activity_agree_return_goods_addr);
        presenter = new ReturnAddressViewModel(this);
        presenter.setListener(this);
        binding.setPresenter(presenter);
    }

    public void onClickSumitReturnGoodsAddr(View view) {
        if (refundId > 0) {
            presenter.submitAddress(refundId);
        }
    }

    @Override
    public void successSubmitReturnGoodsAddr() {
        setResult(RESULT_SUCCESS_SUBMIT);
        finish();
    }
}
