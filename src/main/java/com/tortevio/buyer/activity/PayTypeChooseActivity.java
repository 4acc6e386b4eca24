/*
 * Shows a pay-type chooser window without a title bar, built with data binding. It reads a source
 * code and an OrderDTO from the intent, builds a PayTimerViewModel from them, and binds that to
 * the layout. The activity adds itself to the application's activity list on create and removes
 * itself on destroy, also cancelling the view model's countdown at that point. A touch that
 * reaches the activity, or a back press, sets result 19 before closing.
 */
package com.tortevio.buyer.activity;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import app.databinding.PayTypeChooseBinding;
import app.viewmodel.PayTimerViewModel;

import com.tortevio.TorteVioApplication;
import com.tortevio.R;
import com.tortevio.eden.common.dto.order.OrderDTO;

public class PayTypeChooseActivity extends Activity {

    private PayTimerViewModel chooser;
    private PayTypeChooseBinding binding;
    private int payTypeFrom;
    private OrderDTO order;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_paytype_choose);

        // With this flag, touches outside the window arrive as ACTION_OUTSIDE events, which reach
        // onTouchEvent and dismiss the chooser.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);

        TorteVioApplication.appContext.addActivity(this);

        initData();
    }

    private void initData() {
        // If the extra is missing the value defaults to 2, and the view model's flag is true only
        // for the value 2.
        payTypeFrom = getIntent().getIntExtra("choose_paytype_from", 2);
        order = (OrderDTO) getIntent().getSerializableExtra("order");
        chooser = new PayTimerViewModel(this, order, 2 == payTypeFrom);
        binding.setViewModel(chooser);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch the window does not consume ends up here, including an outside touch, and it
        // closes the chooser.
        setResult(19);
        finish();
        return super.onTouchEvent(event);
    }

    @Override
    public void onBackPressed() {
        setResult(19);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TorteVioApplication.appContext.removeActivity(this);
        // Stopping the countdown here ties the timer to this screen's lifetime.
        if (chooser != null) {
            chooser.cancelCountDown();
        }
    }
}
