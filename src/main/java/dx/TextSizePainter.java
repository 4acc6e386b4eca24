/*
 * Overlay painter that, for TextViews only, takes the text size and draws it converted both to sp
 * and to dp with the base class helpers.
 */
package dx;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import dy.OverlayPainter;

public class TextSizePainter extends OverlayPainter {

	@Override
	protected void drawOverlay(Canvas canvas, Paint paint, View view) {
		if (view instanceof TextView) {
			// getTextSize returns pixels, which is why both conversions start from this one value.
			float textSize = ((TextView) view).getTextSize();
			drawText(toSp(view.getContext(), textSize) + "" +
							toDp(view.getContext(), textSize) + "",
					canvas, paint, view);
		}
	}

}
