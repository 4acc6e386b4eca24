/*
 * Shows a title-less chooser with three buttons; each click sets its own numeric result code (18,
 * 17 or 19) and finishes, so a caller that started it for a result receives the choice. A touch
 * that reaches the activity itself closes it with no result set.
 */
package com.tortevio.buyer.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.tortevio.R;

public class ImgChooseActivity extends Activity implements View.OnClickListener{

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so this call has to stay ahead
		// of it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_img_choose);
		// Lets the window receive touches outside its bounds, which onTouchEvent below treats as a
		// dismissal.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		finish();
		return super.onTouchEvent(event);
	}

	@Override
	public void onClick(View v) {
		// A click from any other view id matches no case, so no result is set and the screen stays
		// open.
		switch (v.getId()) {
		case R.id.btn_img_choose_camera:
			setResult(18);
			finish();
			break;

		case R.id.btn_img_choose_album:
			setResult(17);
			finish();
			break;

		case R.id.btn_img_choose_cancel:
			setResult(19);
			finish();
			break;
		}
	}
}
