/*
 * Custom view that draws a rounded background, a ring of short colored strokes and an optional
 * text label, rotating the stroke colors by an offset to animate the ring. The constructor hands
 * all styling to configure. configure builds the paints, measures the label, fixes the drawn and
 * measured size, and asks RingLayout once for segment geometry and gradient colors. setOffset
 * stores a step and posts a message to a handler that invalidates the view, so onDraw repaints
 * with colors shifted by that step.
 */
package dt;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import ds.RingLayout;
import ds.Segment;

import java.lang.ref.WeakReference;
import java.util.List;

public final class DotRingView extends View {

	private Paint textPaint;
	private Paint fillPaint;
	private Paint dotPaint;

	private int size;
	private int ringSize;
	private float cornerRadius;
	private int dotCount;

	private boolean hasLabel;
	private String label;
	private int textWidth;
	private int labelPadding;
	private int textHeight;

	private List<Segment> segments;
	private int[] dotColors;

	private RectF rect;

	private int offset;

	private Handler handler = new InvalidateHandler(this);

	public DotRingView(Context context, int size, int backgroundColor, float backgroundAlpha, float radius, int strokeWidth, int dotCount, float dotAlpha,
											float dotSizeFactor, float dotRadiusFactor, int startColor, int endColor, String text, float textSize, int fontColor,
											float fontAlpha, int textSizeDp, boolean drawText) {

		super(context);

		// Set before configure, which reads it for sizing and zeroes it when there is no text.
		this.labelPadding = textSizeDp;
		configure(size, backgroundColor, backgroundAlpha, radius, strokeWidth, dotCount, dotAlpha,
							dotSizeFactor, dotRadiusFactor, startColor, endColor, text, textSize, fontColor, fontAlpha, drawText);
	}


	private void configure(int size, int backgroundColor, float backgroundAlpha, float radius, int strokeWidth, int dotCount, float dotAlpha,
												 float dotSizeFactor, float dotRadiusFactor, int startColor, int endColor, String text, float textSize, int fontColor,
												 float fontAlpha, boolean drawText) {

		// With text but drawText false, the label is still measured and drawn below the ring; only
		// the width stays at size instead of growing into a square.
		this.hasLabel = (text != null && text.length() != 0) && drawText;
		this.size = size;
		this.dotCount = dotCount;
		this.cornerRadius = radius;

		fillPaint = new Paint();
		fillPaint.setAntiAlias(true);
		fillPaint.setColor(backgroundColor);
		// Alpha fractions from 0 to 1 are scaled to 0..255; 0.5 becomes 127.
		fillPaint.setAlpha((int) (255f * backgroundAlpha));

		dotPaint = new Paint();
		dotPaint.setAntiAlias(true);
		dotPaint.setStrokeWidth(strokeWidth);
		// Round caps make each short stroke read as a dot.
		dotPaint.setStrokeCap(Paint.Cap.ROUND);

		if (text == null || text.length() == 0) {
			labelPadding = 0;
		} else {
			this.label = text;
			textPaint = new Paint();
			textPaint.setAntiAlias(true);
			textPaint.setColor(fontColor);
			textPaint.setAlpha((int) (255f * fontAlpha));
			textPaint.setTextSize(textSize);

			Rect bounds = new Rect();
			textPaint.getTextBounds(text, 0, text.length(), bounds);

			textHeight = bounds.bottom - bounds.top;
			textWidth = (bounds.right - bounds.left);
		}

		// With a label the area becomes a square enlarged by text height plus padding, and
		// ringSize follows it. Example: size 100, textHeight 20, padding 10 gives 130 by 130, so
		// the ring's horizontal reference is 65 while its vertical one stays 50.
		if (hasLabel) {
			this.rect = new RectF(0, 0, size + textHeight + labelPadding, size + textHeight + labelPadding);
			ringSize = size + textHeight + labelPadding;
		} else {
			this.rect = new RectF(0, 0, size, size + textHeight + labelPadding);
			ringSize = size;
		}

		RingLayout layout = new RingLayout(dotCount);

		// The factor arguments are scaled by size and truncated to int pixels before layout.
		segments = layout.layoutSegments(size, (int) (size * dotSizeFactor), (int) (size * dotRadiusFactor), dotCount, ringSize);
		dotColors = layout.gradientColors(startColor, endColor, dotCount, (int) (255f * dotAlpha));
	}

	/**
	 * The no-argument Handler is bound to the looper of the thread that built the view, so the
	 * invalidate runs there.
	 */
	public void setOffset(int step) {
		this.offset = step;
		handler.sendEmptyMessage(0);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (hasLabel)
			setMeasuredDimension(size + textHeight + labelPadding, size + textHeight + labelPadding);
		else
			setMeasuredDimension(size, size + textHeight + labelPadding);
	}

	@Override
	protected void onDraw(final Canvas canvas) {
		canvas.drawRoundRect(rect, cornerRadius, cornerRadius, fillPaint);

		for (int i = 0; i < dotCount; i++) {
			Segment s = segments.get(i);
			// Rotates which gradient color each segment gets; with 12 dots and offset 2, segment 0
			// takes color 2 and segment 10 takes color 0. The offset must be zero or more, since a
			// negative remainder would index outside dotColors.
			int pos = (offset + i) % dotCount;
			dotPaint.setColor(dotColors[pos]);
			canvas.drawLine(s.startX(), s.startY(), s.endX(), s.endY(), dotPaint);
		}

		// Baseline sits at y equal to size, just under the ring, and the text is centred on
		// ringSize.
		if (label != null)
			canvas.drawText(label, ringSize / 2 - textWidth / 2, size, textPaint);
	}

	/**
	 * Holds the view weakly so a pending message does not keep a detached view alive; a collected
	 * view is ignored.
	 */
	private static class InvalidateHandler extends Handler {

		WeakReference<DotRingView> viewRef;

		public InvalidateHandler(DotRingView view) {
			this.viewRef = new WeakReference<DotRingView>(view);
		}

		@Override
		public void handleMessage(Message msg) {
			DotRingView view = viewRef.get();
			if (view != null) {
				view.invalidate();
			}
		}
	}

}
