/*
 * Overlay painter that draws the string form of a view's tag stored under a fixed key, or the word
 * null when no tag is set.
 */
package dx;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import dy.OverlayPainter;

public class TagPainter extends OverlayPainter {

	@Override
	protected void drawOverlay(Canvas canvas, Paint paint, View view) {
		Object tag = view.getTag(50331648);
		String text;
		// A missing tag still produces visible text rather than an empty overlay.
		if (tag == null) {
			text = "null";
		} else {
			text = tag.toString();
		}

		drawText(text, canvas, paint, view);
	}
}
