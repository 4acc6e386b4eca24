/*
 * Overlay painter that, for an ImageView showing a BitmapDrawable, draws the bitmap's pixel width
 * and height as text through drawText. Other views, other drawable types, and missing or recycled
 * bitmaps draw nothing.
 */
package dx;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import dy.OverlayPainter;

public class ImageSizePainter extends OverlayPainter {

	@Override
	protected void drawOverlay(Canvas canvas, Paint paint, View view) {
		if (view instanceof ImageView) {
			ImageView imageView = (ImageView) view;
			drawImageOverlay(canvas, paint, imageView);
		}
	}

	private void drawImageOverlay(Canvas canvas, Paint paint, ImageView view) {
		if (view == null) {
			return;
		}
		Drawable drawable = view.getDrawable();

		if (drawable instanceof BitmapDrawable) {
			Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
			// Missing or recycled bitmaps are skipped before their dimensions are read.
			if (bitmap == null || bitmap.isRecycled()) {
				return;
			}
			drawText("img w:" + bitmap.getWidth() + "" + bitmap.getHeight(), canvas, paint,
					view);
		}
	}

}
