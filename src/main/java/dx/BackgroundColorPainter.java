/*
 * Overlay painter that reads a view's background color when the background is a plain
 * ColorDrawable and draws a formatted string of it through the inherited drawText.
 */
package dx;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import dy.OverlayPainter;

public class BackgroundColorPainter extends OverlayPainter {

	@Override
	protected void drawOverlay(Canvas canvas, Paint paint, View view) {
		// ColorDrawable.getColor is only available from Honeycomb on, so older versions draw
		// nothing.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			Drawable background = view.getBackground();
			if (background instanceof ColorDrawable) {
				int color = ((ColorDrawable) background).getColor();
				drawText(String.format("", color), canvas, paint, view);
			}
		}
	}
}
