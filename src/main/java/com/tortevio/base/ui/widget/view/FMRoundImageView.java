/*
 * Clips every draw of the image to a circle at the view's center whose radius is half the shorter
 * side. For example, a 200×100 view shows a circle of radius 50 centered at (100, 50), and the
 * rest of the image is not drawn.
 */
package com.tortevio.base.ui.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形头像：图片裁成内切于视图的圆。
 */
public class FMRoundImageView extends ImageView {

    /**
     * One path is reused and reset on each draw, so nothing is allocated in onDraw and size
     * changes are picked up.
     */
    private final Path clipPath = new Path();

    public FMRoundImageView(Context context) {
        super(context);
    }

    public FMRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FMRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        clipPath.reset();
        clipPath.addCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
