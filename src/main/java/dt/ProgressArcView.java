/*
 * Square view that draws a rounded background, a stroked circle and a filled pie wedge whose angle
 * comes from setSweep, forming a progress indicator. The constructor derives the wedge's bounding
 * box and every paint from the size and factor arguments. setSweep stores the angle and posts a
 * message to a handler that invalidates the view through a weak reference. onDraw paints
 * background, ring, then wedge in that order, so each layer covers the one before.
 */
package dt;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import java.lang.ref.WeakReference;

public final class ProgressArcView extends View {

	private Paint ringPaint;
	private Paint arcPaint;
	private Paint backgroundPaint;

	private int size;
	private float sweep;
	private float cornerRadius;
	private float ringWidthFactor;

	private RectF outerRect;
	private RectF innerRect;

	private Handler handler = new InvalidateHandler(this);

	public ProgressArcView(Context context, int size, int backgroundColor, float backgroundAlpha, float radius, float dotSizeFactor, float dotRadiusFactor,
												 int backgroundDotRadiusDp,
												 int backgroundDotColor, float backgroundDotAlpha, int progressDotColor, float progressDotAlpha) {

		super(context);

		this.size = size;
		this.cornerRadius = radius;
		this.ringWidthFactor = dotSizeFactor;

		outerRect = new RectF(0, 0, size, size);

		// The wedge box is inset by half this amount on each side; size 100 with factors 0.1 and
		// 0.1 gives arcSize 20 and a box from 10 to 90.
		float arcSize = size * (dotSizeFactor + dotRadiusFactor);
		innerRect = new RectF(0 + arcSize / 2, 0 + arcSize / 2, size - arcSize / 2, size - arcSize / 2);

		backgroundPaint = new Paint();
		backgroundPaint.setAntiAlias(true);
		backgroundPaint.setColor(backgroundColor);
		backgroundPaint.setAlpha((int) (255.0f * backgroundAlpha));

		ringPaint = new Paint();
		ringPaint.setAntiAlias(true);
		// The value is used directly as a pixel stroke width.
		ringPaint.setStrokeWidth(backgroundDotRadiusDp);
		ringPaint.setColor(backgroundDotColor);
		ringPaint.setAlpha((int) (255.0f * backgroundDotAlpha));
		ringPaint.setStyle(Paint.Style.STROKE);

		arcPaint = new Paint();
		arcPaint.setAntiAlias(true);
		arcPaint.setColor(progressDotColor);
		arcPaint.setAlpha((int) (255.0f * progressDotAlpha));
	}

	/**
	 * Angle in degrees, measured clockwise from the top by onDraw.
	 */
	public void setSweep(float step) {
		this.sweep = step;
		handler.sendEmptyMessage(0);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(size, size);
	}

	@Override
	protected void onDraw(final Canvas canvas) {

		canvas.drawRoundRect(outerRect, cornerRadius, cornerRadius, backgroundPaint);
		// Radius shrinks by the ring-width factor; size 100 with factor 0.1 gives 45. The centre
		// uses int division, so odd sizes land half a pixel off.
		canvas.drawCircle(size / 2, size / 2, (size * (1 - ringWidthFactor) / 2 ), ringPaint);
		Log.d("23232", "--" + sweep);
		// Starting at -90 puts zero progress at twelve o'clock, and useCenter true fills a pie
		// slice; a sweep of 360 gives a full disc.
		canvas.drawArc(innerRect, -90, sweep, true, arcPaint);

	}

	private static class InvalidateHandler extends Handler {

		WeakReference<ProgressArcView> viewRef;

		public InvalidateHandler(ProgressArcView view) {
			this.viewRef = new WeakReference<ProgressArcView>(view);
		}

		@Override
		public void handleMessage(Message msg) {
			ProgressArcView view = viewRef.get();
			if (view != null) {
				view.invalidate();
			}
		}
	}


}
