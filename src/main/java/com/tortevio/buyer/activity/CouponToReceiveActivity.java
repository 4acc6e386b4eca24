/*
 * Shows the list of coupons the buyer can claim. onCreate sets the header, then initContent binds
 * the layout and gives ReceivedCouponViewModel the activity and the binding's couponList view to
 * fill. onActivityResult matches request code 71, but every result code ends in an empty default
 * branch.
 */
package com.tortevio.buyer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.databinding.CouponToReceiveBinding;
import app.viewmodel.ReceivedCouponViewModel;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;

/**
 * 领取优惠券
 */
public class CouponToReceiveActivity extends BaseActivity {

    private String tag = CouponToReceiveActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("领取优惠券");
        setHeaderDividerVisible(View.VISIBLE);
        initContent();
    }

    private void initContent() {


        CouponToReceiveBinding binding = (CouponToReceiveBinding) setDataBindingContentView(R.layout.activity_coupon_to_receive);
        // The view model gets the couponList view straight from the binding, so a view with that
        // id must exist in activity_coupon_to_receive.
        ReceivedCouponViewModel viewmodel = new ReceivedCouponViewModel(this,
                binding.couponList);
        binding.setViewModel(viewmodel);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 71 is the only one matched. All result codes fall to the default branch, so
        // no returned result changes this screen.
        switch (requestCode) {
            case 71:
                switch (resultCode) {
                    default:
                        break;
                }
                break;

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
