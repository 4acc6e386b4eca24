/*
 * Overlay painter that shades a view's four margins in translucent red around its on-screen
 * bounds. It labels each nonzero margin with its value in dp on a translucent white box. Views
 * whose layout params carry no margins are skipped. One Paint is reused throughout, so color and
 * style are set again before each fill and each text.
 */
package dx;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import dy.BoxOverlayPainter;

public class MarginPainter extends BoxOverlayPainter {
	@Override
	protected void drawOverlay(Canvas canvas, Paint paint, View view) {
		ViewGroup.LayoutParams params = view.getLayoutParams();
		if (!(params instanceof ViewGroup.MarginLayoutParams)) {
			return;
		}
		int screenLocation[] = new int[2];

		int width = view.getWidth();
		int height = view.getHeight();

		view.getLocationOnScreen(screenLocation);

		ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) params;

		paint.setStyle(Paint.Style.FILL);
		paint.setColor(0x33FF0000);

		// Outer edges of the margin area; a view at x 100 with leftMargin 16 gives l 84, so the
		// left strip spans 84 to 100.
		int l = screenLocation[0] - margin.leftMargin;
		int t = screenLocation[1] - margin.topMargin;
		int r = screenLocation[0] + width + margin.rightMargin;
		int b = screenLocation[1] + height + margin.bottomMargin;

		// Each strip spans only the view's own edge length, so the corner squares between margins
		// stay unshaded.
		canvas.drawRect(l, screenLocation[1], screenLocation[0], screenLocation[1] + height, paint);
		canvas.drawRect(screenLocation[0] + width, screenLocation[1], r, screenLocation[1] + height, paint);
		canvas.drawRect(screenLocation[0], t, screenLocation[0] + width, screenLocation[1], paint);
		canvas.drawRect(screenLocation[0], screenLocation[1] + height, screenLocation[0] + width, b, paint);

		Rect bounds = new Rect();
		if (margin.leftMargin != 0) {
			// toDp from the base class converts the pixel margin before it becomes text.
			String marginLft = "" + this.toDp(view.getContext(), margin.leftMargin);

			paint.getTextBounds(marginLft, 0, marginLft.length(), bounds);
			paint.setColor(0x88FFFFFF);
			paint.setStyle(Paint.Style.FILL);
			// The backing box matches the text bounds at the margin's outer top-left, and the
			// baseline sits one text height down so the glyphs fall inside it.
			canvas.drawRect(l, screenLocation[1], l + bounds.width(), screenLocation[1] + bounds.height(), paint);

			paint.setColor(0xFF000000);
			canvas.drawText(marginLft, l, screenLocation[1] + bounds.height(), paint);
		}

		if (margin.topMargin != 0) {
			String marginTop = "" + this.toDp(view.getContext(), margin.topMargin);

			paint.getTextBounds(marginTop, 0, marginTop.length(), bounds);
			paint.setColor(0x88FFFFFF);
			paint.setStyle(Paint.Style.FILL);
			canvas.drawRect(screenLocation[0], t, screenLocation[0] + bounds.width(), t + bounds.height(), paint);

			paint.setColor(0xFF000000);
			// Equals t plus the text height, matching the box drawn just above.
			canvas.drawText(marginTop, screenLocation[0], screenLocation[1] - margin.topMargin + bounds.height(), paint);
		}

		if (margin.rightMargin != 0) {
			String marginRgt = "" + this.toDp(view.getContext(), margin.rightMargin);
			paint.getTextBounds(marginRgt, 0, marginRgt.length(), bounds);
			paint.setColor(0x88FFFFFF);
			paint.setStyle(Paint.Style.FILL);
			// The right label starts at the view's right edge, inside the margin strip.
			canvas.drawRect(screenLocation[0] + width, screenLocation[1], screenLocation[0] + width + bounds.width(), screenLocation[1] + bounds.height(), paint);

			paint.setColor(0xFF000000);
			canvas.drawText(marginRgt, screenLocation[0] + width, screenLocation[1] + bounds.height(), paint);

		}

		if (margin.bottomMargin != 0) {
			String marginBot = "" + this.toDp(view.getContext(), margin.bottomMargin);

			paint.getTextBounds(marginBot, 0, marginBot.length(), bounds);
			paint.setColor(0x88FFFFFF);
			paint.setStyle(Paint.Style.FILL);
			canvas.drawRect(screenLocation[0], screenLocation[1] + height, screenLocation[0] + bounds.width(), screenLocation[1] + height + bounds.height(), paint);

			paint.setColor(0xFF000000);
			canvas.drawText(marginBot, screenLocation[0], screenLocation[1] + height + bounds.height(), paint);
		}
	}
}
