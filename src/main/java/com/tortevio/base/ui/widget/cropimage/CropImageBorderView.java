/*
 * Draws a crop frame over whatever lies beneath it. It dims the four strips around a centered crop
 * rectangle with translucent black and strokes a border around that rectangle. It can also place a
 * marker bitmap centered on each corner. The rectangle is recomputed on every onDraw from the
 * current view size: its width is the view width minus cropLeft on each side, its height is that
 * width divided by ratio, and it is centered vertically. setCropPadding and setRatio should be
 * called before the first draw, and setShowCropAngles loads or drops the corner bitmap.
 */
package com.tortevio.base.ui.widget.cropimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import com.tortevio.base.ui.R;

/**
 * 裁剪图片边框View
 * 自绘剪切框
 */
public class CropImageBorderView extends View {
    private final String tag = getClass().getSimpleName();

    private Paint paint;

    /**
     * Holds pixels once setCropPadding has converted the dp value. The initial 1 is used as-is.
     */
    private int cropLeft = 1;//裁剪位置，使用padding设置

    private int cropTop = 0;

    private int cropWidth = 0;

    private int cropHeight = 0;

    private float ratio = 1.0f;

    /**
     * Starts as 1 dp and is converted to pixels once in initPaint.
     */
    private int borderWidth = 1;//border

    private int borderColor = Color.parseColor("#FFFFFF");

    /**
     * Null means no corner markers are drawn.
     */
    private Bitmap cornerBitmap = null;

    public CropImageBorderView(Context context) {
        super(context);
        initPaint();
    }

    public CropImageBorderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public CropImageBorderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initPaint();
    }


    private void initPaint() {

        paint = new Paint();
        paint.setAntiAlias(true);

        //表示这里的borderwidth是用dp为单位的
        borderWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                borderWidth, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        if (null != cornerBitmap) {

            // Each marker is centered on a corner, so half its width sits left of cropLeft. When
            // cropLeft is smaller than that half, the bitmap is released and nulled. All later
            // draws then skip the corners until setShowCropAngles(true) decodes it again.
            if (cropLeft < cornerBitmap.getWidth() / 2) {
                Log.d(tag, "no space to draw four angles");
                cornerBitmap.recycle();
                cornerBitmap = null;
            }
        }

        //计算边框与内容位置
        cropWidth = getWidth() - cropLeft * 2;
        cropHeight = (int)(cropWidth / ratio);
        cropTop = (getHeight() - cropHeight) / 2;

        // The overlay is drawn first so the corner markers land on top of the border.
        drawOverlay(canvas);

        //画四个角落（如果可以）
        drawCornerBitmaps(canvas);

    }


    /**
     *  划四个角落
     *
     * */
    private void drawCornerBitmaps(Canvas canvas){

        if(null != cornerBitmap){

            // Each destination is a square with sides of 2*radius centered on a corner, so a
            // non-square bitmap is stretched to fit. An odd width such as 31 gives radius 15 and a
            // 30 px square.
            int radius = cornerBitmap.getWidth() / 2;

            Rect dst_lt = new Rect(
                    cropLeft - radius,
                    cropTop - radius,
                    cropLeft + radius,
                    cropTop + radius);

            canvas.drawBitmap(cornerBitmap,null,dst_lt,null);


            Rect dst_rt = new Rect(cropLeft + cropWidth - radius,
                    cropTop - radius,
                    cropLeft + cropWidth + radius,
                    cropTop + radius);

            canvas.drawBitmap(cornerBitmap,null,dst_rt,null);


            Rect dst_lb = new Rect(cropLeft - radius,
                    cropTop + cropHeight - radius,
                    cropLeft + radius,
                    cropTop + cropHeight + radius);

            canvas.drawBitmap(cornerBitmap,null,dst_lb,null);


            Rect dst_rb = new Rect(cropLeft + cropWidth - radius,
                    cropTop + cropHeight - radius,
                    cropLeft + cropWidth + radius,
                    cropTop + cropHeight + radius);

            canvas.drawBitmap(cornerBitmap,null,dst_rb,null);
        }

    }

    /**
     * 划四条边框
     */
    private void drawOverlay(Canvas canvas) {

        paint.setColor(Color.parseColor("#AA000000"));//黑底透明
        paint.setStyle(Paint.Style.FILL);

        // left
        canvas.drawRect(0, 0, cropLeft, getHeight(), paint);
        // right
        canvas.drawRect(cropLeft + cropWidth, 0, getWidth(), getHeight(), paint);
        // top
        canvas.drawRect(cropLeft, 0, cropLeft + cropWidth, cropTop, paint);
        // bottom
        canvas.drawRect(cropLeft, cropTop + cropHeight, cropLeft + cropWidth, getHeight(), paint);

        // border
        paint.setColor(borderColor);
        // An Android stroke is centered on the rectangle's edge, so half the border width falls
        // inside the crop area.
        paint.setStrokeWidth(borderWidth);
        paint.setStyle(Paint.Style.STROKE);
        Rect borderRect = new Rect(cropLeft,cropTop,cropLeft+cropWidth,cropTop + cropHeight);
        canvas.drawRect(borderRect, paint);

        Log.e(tag, "crop border rect: " +borderRect.toString());
    }

    /**
     * 设置裁剪内容左右留白
     * @param padding 以dp为单位
     */
    public void setCropPadding(int padding) {
        // The dp value is converted and truncated; for example, 16 dp at density 2.625 gives 42
        // px.
        this.cropLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, padding, getResources().getDisplayMetrics());
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public void setShowCropAngles(boolean showCropAngles) {
        // A fresh bitmap is decoded each time true is passed.
        if (showCropAngles)
            cornerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.clip_point);
        else
            cornerBitmap = null;
    }
}
