/*
 * Shows a short message in an inflated view, either through one shared platform Toast or by adding
 * the view straight to the WindowManager as a toast-type window that is removed after the
 * requested duration. The make* factories inflate one of two layouts, set the text, and store the
 * view and duration; show() then picks the display path. On the window path the instance clears
 * its view and WindowManager reference when the timer fires, so each instance shows once.
 */
package com.tortevio.base.ui.widget.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import app.util.AppInfoUtils;
import app.util.FileLogger;

import com.tortevio.base.ui.R;

public class CustomToast {
	
	private static final String TAG = CustomToast.class.getSimpleName();
	
	/**
	 * Milliseconds. The window path waits exactly this long; the Toast path maps only
	 * DURATION_SHORT to the short length and any other value to the long one.
	 */
	public static final int DURATION_LONG = 2400; //show 2.4s
	public static final int DURATION_SHORT = 1200; //show 1.2s
	
	private Context context;
	private View view;
	private int duration;
	private WindowManager windowManager;
	/**
	 * Static, so every instance on the Toast path reuses one Toast and each show replaces the
	 * previous view.
	 */
	private static Toast sToast = null;

	public CustomToast(Context context) {
		// The application context is kept, so the instance holds no reference to an activity.
		this.context = context.getApplicationContext();
		windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
	}

	public static CustomToast makeText(Context context, CharSequence text, int duration) {
		CustomToast customToast = new CustomToast(context);
		LayoutInflater mInflate = (LayoutInflater) context.getApplicationContext().
				getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view =  mInflate.inflate(R.layout.tortevio_toast, null);
		TextView tv = (TextView) view.findViewById(R.id.toast_text);
		tv.setText(text);
		customToast.view = view;
		customToast.duration = duration;
		return customToast;
	}
	
	// 带图标的自定义toast
	public static CustomToast makeTextWithIcon(Context context, CharSequence text, int duration) {
	    CustomToast customToast = new CustomToast(context);
        LayoutInflater mInflate = (LayoutInflater) context.getApplicationContext().
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view =  mInflate.inflate(R.layout.tortevio_toast_with_icon, null);
        TextView tv = (TextView) view.findViewById(R.id.toast_text);
        tv.setText(text);
        customToast.view = view;
        customToast.duration = duration;
        return customToast;
	}

	public static CustomToast makeTextRes(Context context, int resId, int duration) 
			throws Resources.NotFoundException {
		// getText keeps any styling in the string resource; an unknown id throws
		// NotFoundException.
		return makeText(context, context.getResources().getText(resId), duration);

	}

	public void show() {
		if (view != null) {
			String brand = Build.BRAND;
			// The device brand decides between the shared Toast and the direct window; a null
			// brand is checked as an empty string.
			if ("".indexOf(brand == null ? "" : brand) != -1) {
				showWithToast(view, duration);
			} else {
				showWithWindowManager();
			}
		}
	}

	private void showWithWindowManager() {
		final WindowManager.LayoutParams mParams = new WindowManager.LayoutParams();
		mParams.gravity = Gravity.CENTER;
		mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		mParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		// Not focusable and not touchable, so the overlay neither takes input focus nor blocks
		// touches to the screen below; it also keeps the screen on while shown.
		mParams.flags
		= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
		| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
		| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
		mParams.format = PixelFormat.TRANSLUCENT;
		mParams.windowAnimations = android.R.style.Animation_Toast;
		mParams.type = WindowManager.LayoutParams.TYPE_TOAST;
		// 到时后移除 view
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {



			public void run() {
				if (view != null) {
					// Both fields are nulled after removal, so a later show() on the same instance
					// does nothing because view is null.
					windowManager.removeViewImmediate(view);
					view = null;
					windowManager = null;
				}
			}

		}, duration);

		try {
			// Detaches the view if it is already attached, for example when show() runs twice
			// before the timer fires; the exception thrown for a view that is not attached is
			// caught and logged.
			if (view != null && windowManager != null)
				windowManager.removeViewImmediate(view);
		} catch (Exception e) {
			FileLogger.getInstance().logInfo(TAG, "");
		}
		windowManager.addView(view, mParams);

	}

	private void showWithToast(View view, int duration) {
		if(sToast == null) {
			sToast = new Toast(AppInfoUtils.appContext);
		}
		sToast.setView(view);
		sToast.setGravity(Gravity.CENTER, 0, 0);
		// 0 and 1 are the values of Toast.LENGTH_SHORT and Toast.LENGTH_LONG.
		sToast.setDuration(duration == DURATION_SHORT ? 0 : 1);
		sToast.show();
	}

}
