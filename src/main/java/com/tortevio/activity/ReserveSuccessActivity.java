/*
 * Offers two actions. Close finishes the activity with result code 258. Check order opens
 * OrderDetailActivity for the order id read from the intent extras, then finishes. onCreate reads
 * the extras before any click can arrive.
 */
package com.tortevio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortevio.R;

public class ReserveSuccessActivity extends BaseActivity  {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reserve_success);
        ButterKnife.bind(this);
        setScreenVisible(View.GONE);
        loadExtras();
    }

    private long orderId;
    private int payType;

    protected void loadExtras() {
        // When an extra is missing, both values fall back to -1, and a -1 order id is passed on
        // unchanged to OrderDetailActivity.
        payType = getIntent().getIntExtra("pay_type",-1);
        orderId  = getIntent().getLongExtra("order_id",-1);
    }

    @OnClick( {R.id.close, R.id.check_order})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                setResult(258);
                finish();
                break;
            case R.id.check_order:
                Intent intent = new Intent(this, OrderDetailActivity.class);
                intent.putExtra("order_id",orderId);
                startActivity(intent);
                finish();
                break;
        }
    }
}
