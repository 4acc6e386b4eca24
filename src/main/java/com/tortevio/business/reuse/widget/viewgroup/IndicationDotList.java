/*
 * Draws count dot bitmaps as a centred row along the view's bottom edge, using the selected bitmap
 * at currentIndex and the normal one elsewhere. Default bitmaps are decoded from resources at
 * construction and can be replaced with setDotResources. The dot size is taken from the normal
 * bitmap. setCount and setCurrentIndex redraw the view at once.
 */
package com.tortevio.business.reuse.widget.viewgroup;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.tortevio.R;

public class IndicationDotList extends View {

    private Paint paint;

    private Bitmap selectedDot;
    private Bitmap normalDot;
    private int dotWidth;
    private int dotHeight;

    private int currentIndex = 0;
    private int count = 0;
    /**
     * Gap between dots in pixels.
     */
    private int spacing = 16;

    public IndicationDotList(Context context) {
        super(context);
        initDots();
    }

    public IndicationDotList(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDots();
    }

    public IndicationDotList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDots();
    }

    /**
     * The size comes from the normal bitmap only; the selected bitmap is drawn at its own size but
     * placed on the same grid. No redraw is requested here.
     */
    public void setDotResources(int selectedDot, int normalDot) {
        this.selectedDot = BitmapFactory.decodeResource(getResources(), selectedDot);
        this.normalDot = BitmapFactory.decodeResource(getResources(), normalDot);

        dotHeight = this.normalDot.getHeight();
        dotWidth = this.normalDot.getWidth();
    }

    private void initDots() {
        if (paint == null)
            paint = new Paint();

        selectedDot = BitmapFactory.decodeResource(getResources(), R.drawable.dian_2);
        normalDot = BitmapFactory.decodeResource(getResources(), R.drawable.dian_1);

        dotHeight = normalDot.getHeight();
        dotWidth = normalDot.getWidth();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Example: width 200, count 3, dotWidth 20, spacing 16 gives (200 - 60 - 32) / 2 = 54, so
        // the dots sit at x 54, 90 and 126.
        int leftMargin = ((getWidth() - count * dotWidth - (count - 1) * spacing) / 2);
        // Aligns the dot tops so the dots rest on the bottom edge.
        int topMargin = getHeight() - dotHeight;

        for (int i = 0; i < count; i++) {
            // A currentIndex outside 0..count-1 leaves every dot drawn as normal.
            if (i == currentIndex) {
                canvas.drawBitmap(selectedDot, leftMargin + i * dotWidth + i * spacing, topMargin, paint);
            } else {
                canvas.drawBitmap(normalDot, leftMargin + i * dotWidth + i * spacing, topMargin, paint);
            }
        }
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
        invalidate();
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
        invalidate();
    }

    /**
     * Like the size setters below, this sets no redraw; the value is used at the next draw.
     */
    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    public int getDotWidth() {
        return dotWidth;
    }

    /**
     * Changes only the spacing grid; the bitmaps are drawn at their own size.
     */
    public void setDotWidth(int dotWidth) {
        this.dotWidth = dotWidth;
    }

    public int getDotHeight() {
        return dotHeight;
    }

    public void setDotHeight(int dotHeight) {
        this.dotHeight = dotHeight;
    }
}
