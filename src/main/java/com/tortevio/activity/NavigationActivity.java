/*
 * A dialog-style window for choosing between two navigation apps, which reports the choice back as
 * the activity result code. The codes are 33 for the gaode option, 34 for the baidu option and 19
 * for cancel. selectedNavApp holds the current choice and is kept in step by both radio check
 * changes and row clicks; the OK button returns it. A touch outside the window also dismisses it
 * with 19.
 */
package com.tortevio.activity;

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

/**
 * 地址导航
 */
public class NavigationActivity extends Activity {

  @Bind(R.id.navigation_radio_group) RadioGroup navigationRadioGroup;

  /**
   * The starting value 33 matches the gaode radio button, which setupRadioGroup checks by default.
   */
  private int selectedNavApp = 33;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.activity_navigation);
    // This flag lets the window receive ACTION_OUTSIDE events, which onTouchEvent treats as a
    // cancel.
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
    // Binding must come before setupRadioGroup, because navigationRadioGroup is null until
    // ButterKnife fills it.
    ButterKnife.bind(this);

    setupRadioGroup();
  }

  private void setupRadioGroup() {
    // The radio button is checked before the listener is attached, so this first check does not
    // reach the listener, and the next line sets the matching value by hand.
    navigationRadioGroup.check(R.id.navigation_radio_gaode);
    selectedNavApp = 33;
    navigationRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(RadioGroup radioGroup, int radioId) {
        if (radioId == R.id.navigation_radio_gaode) {
          selectedNavApp = 33;
        } else if (radioId == R.id.navigation_radio_baidu) {
          selectedNavApp = 34;
        }
      }
    });
  }

  /**
   * Either an ACTION_OUTSIDE event or a press that lands beyond the decor view's bounds closes the
   * window with result 19.
   */
  @Override public boolean onTouchEvent(MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_OUTSIDE || isDownOutsideWindow(event)) {
      setResult(19);
      finish();
    }
    return super.onTouchEvent(event);
  }

  private boolean isDownOutsideWindow(MotionEvent event) {
    View decorView = getWindow().getDecorView();
    int x = (int) event.getX();
    int y = (int) event.getY();
    // For example, with a decor width of 600, a press at x = 650 or x = -5 counts as outside,
    // while x = 600 still counts as inside.
    return event.getAction() == MotionEvent.ACTION_DOWN
        && (x < 0 || y < 0 || x > decorView.getWidth() || y > decorView.getHeight());
  }

  @OnClick({R.id.navigation_gaode, R.id.navigation_baidu, R.id.dialog_cancel, R.id.dialog_ok})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.navigation_gaode:
        navigationRadioGroup.check(R.id.navigation_radio_gaode);
        selectedNavApp = 33;
        break;
      case R.id.navigation_baidu:
        navigationRadioGroup.check(R.id.navigation_radio_baidu);
        selectedNavApp = 34;
        break;
      case R.id.dialog_cancel:
        setResult(19);
        finish();
        break;
      // OK returns whichever code is currently held, either 33 or 34.
      case R.id.dialog_ok:
        setResult(selectedNavApp);
        finish();
        break;
      default:
        break;
    }
  }
}
