package dy;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * Debug overlay painter: paint() walks a view tree and lets drawOverlay mark every view on a
 * canvas laid over the screen (coordinates are screen coordinates).
 */
public abstract class OverlayPainter {

    protected abstract void drawOverlay(Canvas canvas, Paint paint, View view);

    public void paint(Canvas canvas, Paint paint, View view) {
        drawOverlay(canvas, paint, view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                paint(canvas, paint, group.getChildAt(i));
            }
        }
    }

    /**
     * Writes the text on a dark label at the top left corner of the view.
     */
    protected void drawText(String text, Canvas canvas, Paint paint, View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x88000000);
        canvas.drawRect(location[0], location[1], location[0] + bounds.width() + 4,
                location[1] + bounds.height() + 4, paint);
        paint.setColor(Color.WHITE);
        canvas.drawText(text, location[0] + 2, location[1] + 2 + bounds.height(), paint);
    }

    /**
     * Pixels to dp.
     */
    protected int toDp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    protected int toDp(Context context, int px) {
        return toDp(context, (float) px);
    }

    /**
     * Pixels to sp.
     */
    protected int toSp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
