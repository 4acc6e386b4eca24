/*
 * Confirmation screen shown after a purchase. It reads the paid total in cents from the launching
 * intent, shows it formatted with the undelivered status icon, and offers two buttons: one leads
 * to the order list and one back to the home screen.
 */
package com.tortevio.buyer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.PriceFormatter;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;

public class ReserveSuccessActivity extends BaseActivity {
    @Bind(R.id.order_detail_head_img)
    ImageView orderDetailHeadImg;

    @Bind(R.id.order_pay_success_payprice)
    TextView orderPaySuccessPayprice;

    private long totalPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reserve_success);
        ButterKnife.bind(this);
        setTitle("购买成功");
        showTotalPrice();

    }

    protected void showTotalPrice() {
        // -1 is the default when the "price_total" extra is missing. Zero or negative totals are
        // reported as a price error and leave both views at their layout state.
        this.totalPrice = getIntent().getLongExtra("price_total", -1);
        if (totalPrice > 0) {
            orderPaySuccessPayprice.setText(String.format("实付金额   %s 元", PriceFormatter.formatCents(totalPrice)));
            orderDetailHeadImg.setImageDrawable(getResources().getDrawable(R.drawable.order_status_undelivered_icon));
        } else {
            showMessage("价格计算错误");
        }
    }


    @OnClick({R.id.check_order, R.id.continue_to_buy_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.check_order:
                Intent intent = new Intent(this, OrderManageActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses an OrderManageActivity already in the task and
                // drops activities above it rather than stacking a new one; this screen also
                // finishes.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
                break;
            case R.id.continue_to_buy_btn:
                // SINGLE_TOP alone reuses HomeActivity only if it is already on top. This screen
                // is on top and does not finish, so it stays in the back stack beneath the home
                // screen.
                Intent goon = new Intent(this, HomeActivity.class);
                goon.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(goon);
                break;
        }
    }

}
