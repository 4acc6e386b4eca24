/*
 * Overlay painter that, for TextViews only, reads the current text color as an ARGB int and draws
 * a formatted string of it through drawText.
 */
package dx;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import dy.OverlayPainter;

public class TextColorPainter extends OverlayPainter {

	@Override
	protected void drawOverlay(Canvas canvas, Paint paint, View view) {
		if (view instanceof TextView) {
			// This is the color for the view's current drawable state, such as pressed or
			// disabled.
			int color = ((TextView) view).getCurrentTextColor();
			drawText(String.format("", color), canvas, paint,
					view);
		}
	}
}
