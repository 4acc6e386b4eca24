/*
 * IndicationDotList draws count dot bitmaps in a horizontally centered row along its bottom edge
 * and uses the selected bitmap for currentIndex. The default bitmaps come from drawables at
 * construction, and setDotResources can replace them. Both paths take the dot size from the normal
 * bitmap. setCurrentIndex and setCount trigger a redraw, while the spacing and size setters apply
 * only at the next draw.
 */
package com.tortevio.widget.viewgroup;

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
    private int currentIndex = 0;

    private int count = 0;
    private Bitmap selectedDot;
    private Bitmap normalDot;
    private int dotWidth;
    private int dotHeight;
    /**
     * The gap between dots, in pixels.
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

    public IndicationDotList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initDots();
    }

    public void setDotResources(int selectedResource, int normalResource) {
        selectedDot = BitmapFactory.decodeResource(getResources(),
                selectedResource);
        normalDot = BitmapFactory.decodeResource(getResources(), normalResource);
        // Only the normal bitmap sets the size used for positions, so a selected bitmap of a
        // different size is drawn from the same top-left corner.
        this.dotHeight = normalDot.getHeight();
        this.dotWidth = normalDot.getWidth();
    }

    private void initDots() {
        if (this.paint == null) {
            this.paint = new Paint();
        }
        selectedDot = BitmapFactory.decodeResource(getResources(), R.drawable.dian_2);
        normalDot = BitmapFactory.decodeResource(getResources(), R.drawable.dian_1);
        this.dotHeight = normalDot.getHeight();
        this.dotWidth = normalDot.getWidth();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // For example, with width 300, count 3, dotWidth 20 and spacing 16, start is (300 - 60 -
        // 32) / 2 = 104, and the dots sit at x = 104, 140 and 176.
        int start = (getWidth() - count * dotWidth - (count - 1) * spacing) / 2 ;
        // Aligns the dots with the view's bottom edge.
        int top = getHeight() - dotHeight;
        for (int i = 0; i < count; i++) {
            // An index outside 0 to count - 1 leaves every dot normal, and a count of 0 draws
            // nothing.
            if (i == currentIndex) {
                canvas.drawBitmap(selectedDot, start + i * dotWidth + spacing * i,
                        top, paint);
            } else {
                canvas.drawBitmap(normalDot, start + i * dotWidth + spacing * i,
                        top, paint);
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

    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    public int getDotWidth() {
        return dotWidth;
    }

    /**
     * dotWidth changes only the positions, while the bitmaps keep their own size.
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
