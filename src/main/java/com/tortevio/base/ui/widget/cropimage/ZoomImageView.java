/*
 * Shows a BitmapDrawable inside imageRect and lets the user move it with one finger and scale it
 * by pinching with two. The first draw that has a drawable calls layoutImage, which fits the image
 * into the view, stores that fit as cropRect (the base for the zoom limits), and derives the crop
 * area's vertical padding from ratio and horizontalPadding. Later draws only reapply imageRect as
 * the drawable's bounds. Touch handling changes imageRect and invalidates, and clampImageRect runs
 * on release. getCropImage renders the drawable at its current bounds into a view-sized bitmap and
 * cuts out the area inside the paddings.
 */
package com.tortevio.base.ui.widget.cropimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

/**
 * 裁剪图像View
 *
 */
public class ZoomImageView extends View {

    private final String tag = getClass().getSimpleName();

    /**
     * Touch state: DRAG for one pointer, POINTER_DOWN after the first multi-pointer event, and
     * ZOOM from the next multi-pointer event onward.
     */
    private static final int MODE_DRAG = 1;
    private static final int MODE_POINTER_DOWN = 2;
    private static final int MODE_ZOOM = 3;

    private static final float MAX_SCALE = 5.0f;
    private static final float MIN_SCALE = 0.333333f;


    protected Context context;

    private BitmapDrawable drawable;

    /**
     * Intrinsic width divided by intrinsic height, set in layoutImage; 0 until then.
     */
    protected float aspectRatio = 0;

    /**
     * The image's first fitted bounds. Pinch scaling is limited relative to its width.
     */
    protected Rect cropRect = new Rect();//裁剪区域

    protected Rect imageRect = new Rect();//图片加载以后的区域
    protected boolean needLayout;//是否需要重新布局图像


    private int touchMode = MODE_DRAG;

    private float lastX = 0, lastY = 0;//上一次触摸位置

    /**
     * Pointer positions from the previous multi-touch event, used as the baseline for the next
     * scale step.
     */
    private float firstPointerX = 0, firstPointerY = 0;
    private float secondPointerX = 0, secondPointerY = 0;


    private int horizontalPadding = 1;

    /**
     * Kept in dp; getCropImage converts it back to pixels.
     */
    private int verticalPadding;//verticalPadding dp

    private float ratio = 1.0f;//crop-area ratio

    public ZoomImageView(Context context) {
        super(context);
        initViews(context);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        this.context = context;
        needLayout = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (event.getPointerCount() > 1) {
            // The first event with two or more pointers only records the baseline positions.
            // Scaling starts from the next one, so there is always a previous spread to compare
            // against.
            if (touchMode == MODE_DRAG) {
                touchMode = MODE_POINTER_DOWN;
                firstPointerX = event.getX(0);
                firstPointerY = event.getY(0);
                secondPointerX = event.getX(1);
                secondPointerY = event.getY(1);
            } else if (touchMode == MODE_POINTER_DOWN) {
                touchMode = MODE_ZOOM;
            }
        } else {
            // When dropping back to one finger, lastX and lastY jump to the remaining pointer so
            // the drag does not leap by the distance between the fingers.
            if (touchMode == MODE_POINTER_DOWN || touchMode == MODE_ZOOM) {
                firstPointerX = 0;
                firstPointerY = 0;
                secondPointerX = 0;
                secondPointerY = 0;

                lastX = event.getX();
                lastY = event.getY();

            }
            touchMode = MODE_DRAG;
        }

        // getAction keeps pointer index bits, so an event such as a second pointer going down
        // matches no case here and only the mode update above applies.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //touch current position
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == MODE_ZOOM) {
                    float fx1 = event.getX(0);
                    float fy1 = event.getY(0);
                    float fx2 = event.getX(1);
                    float fy2 = event.getY(1);

                    float preDx = Math.abs(secondPointerX - firstPointerX);
                    float preDy = Math.abs(secondPointerY - firstPointerY);
                    float nowDx = Math.abs(fx2 - fx1);
                    float nowDy = Math.abs(fy2 - fy1);

                    float scale = 1;
                    // The scale follows whichever axis changed its spread more. For example,
                    // previous spreads of 200 and 100 against current spreads of 300 and 110
                    // change by 100 and 10, so the scale is 300/200 = 1.5.
                    if (Math.abs(nowDy - preDy) > Math.abs(nowDx - preDx)) {
                        scale = (nowDy / preDy);
                    } else {
                        scale = (nowDx / preDx);
                    }

                    int centerX = imageRect.centerX();
                    int centerY = imageRect.centerY();

                    // The height is derived from the new width to keep the image's aspect ratio,
                    // and the rectangle is rebuilt around the old center.
                    int newWidth = (int) (imageRect.width() * scale);
                    int newHeight = (int) ((newWidth) / aspectRatio);

                    // The width is kept between about one third and five times the cropRect width.
                    // For example, with a cropRect 1000 px wide, a requested 6000 px becomes 5000.
                    float currentScale = newWidth / (float) cropRect.width();
                    if (currentScale >= MAX_SCALE) {
                        newWidth = (int) (MAX_SCALE * cropRect.width());
                        newHeight = (int) (newWidth / aspectRatio);
                    } else if (currentScale <= MIN_SCALE) {
                        newWidth = (int) (MIN_SCALE * cropRect.width());
                        newHeight = (int) (newWidth / aspectRatio);
                    }

                    imageRect.set(
                            centerX - newWidth / 2,
                            centerY - newHeight / 2,
                            newWidth / 2 + centerX,
                            newHeight / 2 + centerY);
                    invalidate();

                    // The baseline moves forward on every move event, so each scale is relative to
                    // the last event and not to where the pinch began.
                    firstPointerX = fx1;
                    firstPointerY = fy1;
                    secondPointerX = fx2;
                    secondPointerY = fy2;

                } else if (touchMode == MODE_DRAG) {

                    // Offsets are truncated to whole pixels; lastX/lastY advance only by the applied
                    // offset, so the remainder carries over.
                    int offsetX = (int) (event.getX() - lastX);
                    int offsetY = (int) (event.getY() - lastY);
                    lastX += offsetX;
                    lastY += offsetY;

                    //no exist slow-move
                    if (offsetX == 0 && offsetY == 0)
                        break;

                    imageRect.offset(offsetX, offsetY);
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                // Position correction only happens when the finger lifts, not while dragging.
                clampImageRect();
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without a drawable or with a zero intrinsic size, nothing is drawn. This also keeps
        // layoutImage from dividing by a zero height.
        if (drawable == null || drawable.getIntrinsicHeight() == 0 || drawable.getIntrinsicWidth() == 0) {
            Log.d(tag, "onDraw Bitmap drawable ERROR");
            return;
        }

        canvas.drawColor(Color.parseColor("#FF000000"));//背景色黑
        layoutImage();
        drawable.draw(canvas);//绘制
    }

    /**
     * 布局图片，只调用一次
     */
    protected void layoutImage() {
        // After the first layout, only the current imageRect is applied as bounds.
        if (!needLayout) {
            drawable.setBounds(imageRect);
            return;
        }

        //compute crop area in advance
        int cropHeight = (int) ((getWidth() - dpToPx(context, horizontalPadding) * 2) / ratio);

        verticalPadding = Math.max(0, pxToDp(context, (getHeight() - cropHeight) / 2));


        //计算宽高比AspectRatio
        //图像原始比例
        //    "AspectRatio" is width/height.
        aspectRatio = (float) drawable.getIntrinsicWidth() / (float) drawable.getIntrinsicHeight();

        //基准宽度
        int baseWdp = Math.min(getWidth(), dpToPx(context, drawable.getIntrinsicWidth()));
        int baseHdp = (int) (baseWdp / aspectRatio);
        if (baseHdp > getHeight()) {
            baseHdp = getHeight();
            baseWdp = (int) (baseHdp * aspectRatio);
        }
        // The image is centered, and each edge is clamped to stay inside the view.
        int l = (getWidth() - baseWdp) / 2;
        if (l < 0)
            l = 0;

        int t = (getHeight() - baseHdp) / 2;
        if (t < 0)
            t = 0;
        int r = l + baseWdp;
        if (r > getWidth())
            r = getWidth();
        int b = t + baseHdp;
        if (b > getHeight())
            b = getHeight();

        // The starting image bounds double as cropRect, which anchors the pinch limits.
        cropRect.set(l, t, r, b);
        imageRect.set(cropRect);
        needLayout = false;
        drawable.setBounds(imageRect);

    }

    /**
     * 校准位置，避免出现空白
     */
    protected void clampImageRect() {
        boolean needRedraw = false;

        int l = imageRect.left, t = imageRect.top;

        // Each edge is limited so the image can be pushed at most until it just touches the
        // outside of the view. For example, a 500 px wide image at left -700 is moved to -500,
        // putting its right edge at 0.
        if (imageRect.left < -imageRect.width()) {
            l = -imageRect.width();
            needRedraw = true;
        }

        if (imageRect.top < -imageRect.height()) {
            t = -imageRect.height();
            needRedraw = true;
        }
        if (imageRect.left > getWidth()) {
            l = getWidth();
            needRedraw = true;
        }
        if (imageRect.top > getHeight()) {
            t = getHeight();
            needRedraw = true;
        }

        // offsetTo moves the image without changing its size, so any zoom is kept.
        imageRect.offsetTo(l, t);
        if (needRedraw) {
            invalidate();
        }
    }


    /**
     * @return 得到裁剪图片
     */
    public Bitmap getCropImage() {

        Log.e(tag, "getCropImage: w: " + getWidth() + " h: " + getHeight());
        if (drawable == null) {
            return null;
        }

        //导入当前圖片
        Bitmap src = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(src);
        drawable.draw(canvas);
        //scaleBitmap
        Matrix m = new Matrix();
        float scale = cropRect.width() / (float) imageRect.width();
        m.postScale(scale, scale);

        Log.e(tag, "scale: " + scale);

        //cropBitmap
        int left = dpToPx(context, horizontalPadding);
        int top = dpToPx(context, verticalPadding);
        Log.e(tag, "left: " + left + " top: " + top);
        // Takes the view minus the padding on each side at screen resolution.
        Bitmap cropBitmap = Bitmap.createBitmap(src, left, top, getWidth() - left * 2, getHeight() - top * 2, null, true);
        src.recycle();

        //scale
        int w = getWidth() - left * 2;
        int h = getHeight() - top * 2;
        Log.e(tag, "cropW: " + w + " cropH: " + h);
        // Resizes to the padded view size without filtering.
        Bitmap resultBitmap = Bitmap.createScaledBitmap(cropBitmap, w, h, false);

        cropBitmap.recycle();
        return resultBitmap;
    }

    /**
     * desc：dp转换px
     *
     * @param context （上下文环境）
     * @param value
     * @return int
     */
    private int dpToPx(Context context, float value) {
        // Rounds to the nearest pixel; for example, 1 dp at density 2.625 is 3.125, which gives 3.
        return (int) (context.getResources().getDisplayMetrics().density * value + 0.5f);
    }


    /**
     * desc：px转换dp
     *
     * @param context （上下文环境）
     * @param value
     * @return int
     */
    private int pxToDp(Context context, float value) {
        // Rounds to the nearest dp; 423 px at density 3 gives 141.
        return (int) (value / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Read by layoutImage on its first run and by getCropImage, so it should be set before the
     * first draw.
     */
    public void setHorizontalPadding(int horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
    }

    /**
     * Only read by layoutImage on its first run, when it sizes the crop area.
     */
    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    /**
     * Layout only happens on the first draw that has a drawable. A drawable set after that reuses
     * the existing imageRect and cropRect.
     */
    public void setImageDrawable(BitmapDrawable bitmapDrawable) {
        this.drawable = bitmapDrawable;
        this.invalidate();
    }
}
