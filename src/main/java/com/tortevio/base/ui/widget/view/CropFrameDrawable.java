/*
 * Drawable for a crop frame: a thin white outline with a corner handle image drawn at each of its
 * four corners. setBounds grows the requested rectangle by half a handle on every side, so the
 * handles are centered on the requested corners. draw() then insets the outline by the same half
 * handle, so the line runs through the handle centers. getPointWidth/getPointHeight expose the
 * handle size.
 */
package com.tortevio.base.ui.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.tortevio.base.ui.R;

/**
 * 裁剪取景框
 * 
 */
public class CropFrameDrawable extends Drawable {
	private Paint paint = new Paint();
	private Drawable pointDrawable;
	private Context context;

	public CropFrameDrawable(Context context) {
		// The color that takes effect is Color.WHITE, set below; the paint draws a 1-pixel
		// anti-aliased stroke.
		paint.setARGB(200, 50, 50, 50);
		paint.setStrokeWidth(1);
		paint.setStyle(Paint.Style.STROKE);
		paint.setAntiAlias(true);
		paint.setColor(Color.WHITE);
		this.context = context;
		loadPointDrawable();
	}

	private void loadPointDrawable() {
		pointDrawable = context.getResources().getDrawable(R.drawable.clip_point);
	}
	
	public int getPointWidth(){
		return pointDrawable.getIntrinsicWidth();
	}
	
	public int getPointHeight(){
		return pointDrawable.getIntrinsicHeight();
	}

	@Override
	public void setAlpha(int alpha) {
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
	}

	@Override
	public int getOpacity() {
		return 0;
	}

	@Override
	public void draw(Canvas canvas) {
		Log.e("gpuimage", "float drawable ");
		int left = this.getBounds().left;
		int top = this.getBounds().top;
		int right = this.getBounds().right;
		int bottom = this.getBounds().bottom;
		Log.e("gpuimage", "left:  " + left + " top: " + top + " right: " + right+" bottom: "+bottom);
		Log.e("gpuimage", "point w: " + pointDrawable.getIntrinsicWidth() + ""+ pointDrawable.getIntrinsicHeight());
		// The outline is inset by half a handle: with bounds 0,0,100,100 and a 20x20 handle the
		// rectangle is 10,10,90,90.
		canvas.drawRect(new Rect(left + pointDrawable.getIntrinsicWidth()/2, top + pointDrawable.getIntrinsicHeight()/2, right - pointDrawable.getIntrinsicWidth()/2, bottom - pointDrawable.getIntrinsicHeight()/2), paint);
		// A single handle drawable is moved to each corner in turn and drawn, so after draw() its
		// bounds are the bottom-right corner.
		pointDrawable.setBounds(left, top, left + pointDrawable.getIntrinsicWidth(), top + pointDrawable.getIntrinsicHeight());
		pointDrawable.draw(canvas);
		pointDrawable.setBounds(right - pointDrawable.getIntrinsicWidth(), top, right, top + pointDrawable.getIntrinsicHeight());
		pointDrawable.draw(canvas);
		pointDrawable.setBounds(left, bottom - pointDrawable.getIntrinsicHeight(), left + pointDrawable.getIntrinsicWidth(), bottom);
		pointDrawable.draw(canvas);
		pointDrawable.setBounds(right - pointDrawable.getIntrinsicWidth(), bottom - pointDrawable.getIntrinsicHeight(), right, bottom);
		pointDrawable.draw(canvas);
	}

	@Override
	public void setBounds(Rect bounds) {
		// Grows the request by half a handle per side: 10,10,90,90 with a 20x20 handle becomes
		// 0,0,100,100. Only this Rect overload expands; the four-int overload sets the bounds as
		// given.
		super.setBounds(new Rect(bounds.left-pointDrawable.getIntrinsicWidth()/2, bounds.top-pointDrawable.getIntrinsicHeight()/2, bounds.right+pointDrawable.getIntrinsicWidth()/2, bounds.bottom+pointDrawable.getIntrinsicHeight()/2));
	}

}
