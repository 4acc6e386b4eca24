/*
 * A dialog-style screen for picking one of two navigation providers and returning the choice as
 * the activity result code. The radio group and the two provider rows both update
 * selectedNavigation, and OK returns it. Cancel, or any touch that no view consumes, returns the
 * cancel code.
 */
package com.tortevio.buyer.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortevio.R;

public class NavigationActivity extends Activity {
    @Bind(R.id.navigation_radio_group)
    RadioGroup navigationRadioGroup;

    // 33: Gaode, 34: Baidu, 19: cancelled
    private int selectedNavigation = 33;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_navigation);
        // This flag lets touches outside the window be delivered as events, which then reach
        // onTouchEvent.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        ButterKnife.bind(this);
        setupRadioGroup();
    }

    private void setupRadioGroup() {
        // Checking before the listener is registered fires no callback, so selectedNavigation is
        // set here by hand to match.
        navigationRadioGroup.check(R.id.navigation_radio_gaode);
        selectedNavigation = 33;
        navigationRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.navigation_radio_gaode) {
                    selectedNavigation = 33;
                } else if (checkedId == R.id.navigation_radio_baidu) {
                    selectedNavigation = 34;
                }
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch event that reaches the activity ends it with the cancel code, including the
        // first down event.
        setResult(19);
        finish();
        return super.onTouchEvent(event);
    }

    @OnClick({R.id.navigation_gaode, R.id.navigation_baidu, R.id.dialog_cancel, R.id.dialog_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.navigation_gaode:
                // check also fires onCheckedChanged, which stores the same value, so the field and
                // the group stay in step.
                navigationRadioGroup.check(R.id.navigation_radio_gaode);
                selectedNavigation = 33;
                break;
            case R.id.navigation_baidu:
                navigationRadioGroup.check(R.id.navigation_radio_baidu);
                selectedNavigation = 34;
                break;
            case R.id.dialog_cancel:
                setResult(19);
                finish();
                break;
            case R.id.dialog_ok:
                // OK returns 33 or 34, whichever was selected last.
                setResult(selectedNavigation);
                finish();
                break;
        }
    }

}
