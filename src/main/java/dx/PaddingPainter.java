/*
 * Overlay painter that shades a view's padding in translucent green inside its on-screen bounds.
 * It labels each nonzero padding with its dp value on a translucent white box placed at the middle
 * of that edge. All measurements are read once at the top, and the shared Paint's color and style
 * are reset before each fill and each text.
 */
package dx;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import dy.BoxOverlayPainter;

public class PaddingPainter extends BoxOverlayPainter {

	@Override
	protected void drawOverlay(Canvas canvas, Paint paint, View view) {

		final int paddingLft = view.getPaddingLeft();
		final int paddingTop = view.getPaddingTop();
		final int paddingRgt = view.getPaddingRight();
		final int paddingBot = view.getPaddingBottom();
		final int width = view.getWidth();
		final int height = view.getHeight();

		int screenLocation[] = new int[2];
		view.getLocationOnScreen(screenLocation);

		paint.setStyle(Paint.Style.FILL);
		paint.setColor(0x3300FF00);

		// The strips overlap at the corners, so those areas receive the tint twice and look
		// darker.
		canvas.drawRect(screenLocation[0], screenLocation[1], screenLocation[0] + paddingLft, screenLocation[1] + height, paint);
		canvas.drawRect(screenLocation[0], screenLocation[1], screenLocation[0] + width, screenLocation[1] + paddingTop, paint);
		// Right and bottom strips are measured back from the far edges; paddingRgt 8 on width 200
		// shades x 192 to 200 relative to the view.
		canvas.drawRect(screenLocation[0] + width - paddingRgt, screenLocation[1], screenLocation[0] + width, screenLocation[1] + height, paint);
		canvas.drawRect(screenLocation[0], screenLocation[1] + height - paddingBot, screenLocation[0] + width, screenLocation[1] + height, paint);

		Rect bounds = new Rect();
		if (paddingLft != 0) {
			String lft = "" + this.toDp(view.getContext(), paddingLft);

			paint.getTextBounds(lft, 0, lft.length(), bounds);
			paint.setColor(0x88FFFFFF);
			paint.setStyle(Paint.Style.FILL);
			// The left label starts at half the height, using int division.
			canvas.drawRect(screenLocation[0], screenLocation[1] + height / 2, screenLocation[0] + bounds.width(), screenLocation[1] + height / 2 + bounds.height(), paint);

			paint.setColor(0xFF000000);
			canvas.drawText(lft, screenLocation[0], screenLocation[1] + height / 2 + bounds.height(), paint);
		}

		if (paddingTop != 0) {
			String top = "" + this.toDp(view.getContext(), paddingTop);

			paint.getTextBounds(top, 0, top.length(), bounds);
			paint.setColor(0x88FFFFFF);
			paint.setStyle(Paint.Style.FILL);
			canvas.drawRect(screenLocation[0] + width / 2, screenLocation[1], screenLocation[0] + width / 2 + bounds.width(), screenLocation[1] + bounds.height(), paint);

			paint.setColor(0xFF000000);
			canvas.drawText(top, screenLocation[0] + width / 2, screenLocation[1] + bounds.height(), paint);
		}

		if (paddingRgt != 0) {
			String rgt = "" + this.toDp(view.getContext(), paddingRgt);

			paint.getTextBounds(rgt, 0, rgt.length(), bounds);
			paint.setColor(0x88FFFFFF);
			paint.setStyle(Paint.Style.FILL);
			// Subtracting the text width right-aligns the label so it stays inside the view.
			canvas.drawRect(screenLocation[0] + width - bounds.width(), screenLocation[1] + height / 2, screenLocation[0] + width, screenLocation[1] + height / 2 + bounds.height(), paint);

			paint.setColor(0xFF000000);
			canvas.drawText(rgt, screenLocation[0] + width - bounds.width(), screenLocation[1] + height / 2 + bounds.height(), paint);
		}

		if (paddingBot != 0) {
			String bot = "" + this.toDp(view.getContext(), paddingBot);

			paint.getTextBounds(bot, 0, bot.length(), bounds);
			paint.setColor(0x88FFFFFF);
			paint.setStyle(Paint.Style.FILL);
			// The box sits just above the bottom edge, with the text baseline on that edge.
			canvas.drawRect(screenLocation[0] + width / 2, screenLocation[1] + height - bounds.height(), screenLocation[0] + width / 2 + bounds.width(), screenLocation[1] + height, paint);

			paint.setColor(0xFF000000);
			canvas.drawText(bot, screenLocation[0] + width / 2, screenLocation[1] + height, paint);
		}

	}

}
