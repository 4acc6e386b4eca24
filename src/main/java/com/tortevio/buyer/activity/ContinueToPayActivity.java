/*
 * Resumes payment for an existing order. The "order_id" extra must not be negative. If it is, the
 * screen shows a message and closes without setting a layout. Otherwise it inflates the
 * data-binding layout and gives the binding a ContinuePayViewModel for that order. A result from
 * request 71 with result code 256 passes the chosen "pay_type", default 1, to the view model.
 * onDestroy stops the view model's countdown.
 */
package com.tortevio.buyer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import app.viewmodel.ContinuePayViewModel;

import app.databinding.ContinueToPayBinding;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;

public class ContinueToPayActivity extends BaseActivity {

    private long orderId;
    ContinueToPayBinding binding;
    ContinuePayViewModel presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("填写订单");
        setHeaderDividerVisible(View.VISIBLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        loadOrder();
    }

    private void loadOrder() {
        Intent intent = getIntent();
        orderId = intent.getLongExtra("order_id", -1L);

        // The default of -1 catches a missing extra. An id of 0 is accepted.
        if (orderId < 0) {
            showMessage("订单数据错误");
            finish();
        } else {
            binding = (ContinueToPayBinding) setDataBindingContentView(R.layout.activity_continue_to_pay);
            presenter = new ContinuePayViewModel(this, orderId);
            binding.setViewModel(presenter);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 71:
                switch (resultCode) {
                    case 256:
                        if (data != null) {
                            int type = data.getIntExtra("pay_type", 1);
                            // presenter is null if the order id was rejected in loadOrder.
                            if (presenter != null)
                                presenter.setPayType(type);
                        }
                        break;
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skipped when the screen closed early and no view model was created.
        if (presenter != null) {
            presenter.stopCountDown();
        }
    }
}
