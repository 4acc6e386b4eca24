/*
 * Overlay painter that draws a view's width and height, converted from pixels to dp with the base
 * class toDp, as one text string through drawText.
 */
package dx;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import dy.OverlayPainter;

public class SizePainter extends OverlayPainter {
	@Override
	protected void drawOverlay(Canvas canvas, Paint paint, View view) {
		int width = view.getWidth();
		int height = view.getHeight();
		drawText("" + toDp(view.getContext(), width) + "" +
						toDp(view.getContext(), height),
				canvas, paint, view);
	}
}
