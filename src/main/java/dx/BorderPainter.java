/*
 * Overlay painter that outlines a view in magenta and marks its four corners with short blue
 * strokes, placed by the view's on-screen location. drawOverlay refreshes the shared fields
 * (corner length, stroke width, size and location) on every call before drawOutline and
 * drawCorners read them. The two helpers therefore only give correct results after that setup.
 */
package dx;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.View;

import dy.BoxOverlayPainter;

public class BorderPainter extends BoxOverlayPainter {

	private final static int COLOR_BORDER = Color.MAGENTA;
	private final static int COLOR_CORNERS = Color.BLUE;

	/**
	 * Reused buffer that getLocationOnScreen fills with x then y.
	 */
	private int[] location = new int[2];
	private int viewWidth;
	private int viewHeight;
	private int cornerLength;
	private int strokePx;

	@Override
	protected void drawOverlay(Canvas canvas, Paint paint, View target) {

		// Lengths scale with density; 6dp at density 2 gives 12px.
		cornerLength = dpToPx(6, target.getContext());
		strokePx = dpToPx(1, target.getContext());

		viewWidth = target.getWidth();
		viewHeight = target.getHeight();

		target.getLocationOnScreen(location);

		drawOutline(canvas, target, paint);
		drawCorners(canvas, target, paint);
	}

	private int dpToPx(int dp, Context context) {
		DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
		// Adding 0.5 before truncating rounds to the nearest pixel; 1dp at density 1.5 gives 2px.
		return (int)((dp * displayMetrics.density) + 0.5);
	}

	private void drawOutline(Canvas canvas, View dependentView, Paint paint) {
		paint.setColor(COLOR_BORDER);
		paint.setStyle(Paint.Style.STROKE);
		// Coordinates are absolute screen positions, so they line up only when the canvas origin
		// is the screen's top-left. The outline uses whatever stroke width the paint already has.
		canvas.drawRect(location[0],
				location[1],
				location[0] + viewWidth,
				location[1] + viewHeight,
				paint);
	}

	private void drawCorners(Canvas canvas, View dependentView, Paint paint) {
		paint.setColor(COLOR_CORNERS);
		// Saved and restored at the end, so the shared paint keeps its stroke width for later
		// drawing.
		float prevWidth = paint.getStrokeWidth();
		paint.setStrokeWidth(strokePx);

		// top-left corner
		canvas.drawLine(location[0],
				location[1],
				location[0] + cornerLength,
				location[1],
				paint);
		// Each corner mark is two strokes of cornerLength meeting at the corner point.
		canvas.drawLine(location[0],
				location[1],
				location[0],
				location[1] + cornerLength,
				paint);

		// top-right corner
		canvas.drawLine(location[0] + viewWidth - cornerLength,
				location[1],
				location[0] + viewWidth,
				location[1],
				paint);
		canvas.drawLine(location[0] + viewWidth,
				location[1],
				location[0] + viewWidth,
				location[1] + cornerLength,
				paint);

		// bottom-left corner
		canvas.drawLine(location[0],
				location[1] + viewHeight,
				location[0],
				location[1] + viewHeight - cornerLength,
				paint);
		canvas.drawLine(location[0],
				location[1] + viewHeight,
				location[0] + cornerLength,
				location[1] + viewHeight,
				paint);

		// bottom-right corner
		canvas.drawLine(location[0] + viewWidth - cornerLength,
				location[1] + viewHeight,
				location[0] + viewWidth,
				location[1] + viewHeight,
				paint);
		canvas.drawLine(location[0] + viewWidth,
				location[1] + viewHeight - cornerLength,
				location[0] + viewWidth,
				location[1] + viewHeight,
				paint);

		paint.setStrokeWidth(prevWidth);
	}

}
