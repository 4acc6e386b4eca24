/*
 * Opens the coupon-picking screen used from bill payment. It reads the coupon id chosen earlier
 * and the bill-pay result from the Intent, then inflates the data-bound layout. Both values and
 * the binding's root view go to CouponSelectViewModel2, which the binding exposes to the layout.
 */
package com.tortevio.buyer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.databinding.CouponSelectBinding;
import app.viewmodel.CouponSelectViewModel2;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.eden.common.dto.BillPayBackContentDTO;

public class CouponSelectActivity extends BaseActivity {

    private String tag = CouponSelectActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择优惠券");
        setHeaderDividerVisible(View.VISIBLE);
        initContent();
    }

    private void initContent() {
        //优惠券ID
        long couponId = getIntent().getLongExtra("coupon_selected_to_mark", -1L);
        //买单返回的数据
        BillPayBackContentDTO billPayBack = (BillPayBackContentDTO) getIntent()
                .getSerializableExtra("data_from_bill_pay");

        // setDataBindingContentView sets the layout and returns its binding. The cast must
        // therefore match the binding class generated for activity_coupon_select.
        CouponSelectBinding binding = (CouponSelectBinding) setDataBindingContentView(R.layout.activity_coupon_select);
        // Both values are passed as read: couponId is -1 when no coupon id was sent, and
        // billPayBack is null when the bill-pay extra is absent.
        CouponSelectViewModel2 viewModel = new CouponSelectViewModel2(this, binding.getRoot(), billPayBack, couponId);
        binding.setViewModel(viewModel);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
