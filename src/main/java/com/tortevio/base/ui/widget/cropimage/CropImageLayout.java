/*
 * Stacks a ZoomImageView and a CropImageBorderView, both filling a RelativeLayout, with the frame
 * added second so it draws over the image. Both children receive the same horizontal padding in dp
 * and the same width-to-height ratio, so the drawn frame and the image's crop math describe the
 * same area. When inflated from XML these values come from the CropImageLayout styleable
 * attributes. Otherwise they keep the defaults: 1 dp padding, ratio 1 and no corner markers.
 * Setting the image and reading the crop both pass through to the zoom view.
 */
package com.tortevio.base.ui.widget.cropimage;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.tortevio.base.ui.R;

/**
 * 裁切图片LAYOUT
 */
public class CropImageLayout extends RelativeLayout {

    private CropImageBorderView borderView;//边框
    private ZoomImageView imageView;//图片
    private int horizontalPadding = 1;//左右padding，单位是dp
    private float ratio = 1.0f;//宽高比，长方形允许
    private boolean showCropAngles = false;//是否显示裁剪四角

    private static final int DEFAULT_PADDING = 1;
    private static final float DEFAULT_RATIO = 1.0f;

    public CropImageLayout(Context context) {
        super(context);
        initViews(context);
    }

    public CropImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attributes are read before initViews because initViews pushes the fields into the
        // children.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CropImageLayout);

        // Read as a plain integer, which the children treat as dp.
        horizontalPadding = typedArray.getInteger(R.styleable.CropImageLayout_horizontalPadding,DEFAULT_PADDING);

        ratio = typedArray.getFloat(R.styleable.CropImageLayout_ratioWH,DEFAULT_RATIO);

        showCropAngles = typedArray.getBoolean(R.styleable.CropImageLayout_showCropAngles,false);
        // Recycled right after reading, since the values are already copied into fields.
        typedArray.recycle();

        initViews(context);
    }

    public CropImageLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CropImageLayout);

        horizontalPadding = typedArray.getInteger(R.styleable.CropImageLayout_horizontalPadding, DEFAULT_PADDING);

        ratio = typedArray.getFloat(R.styleable.CropImageLayout_ratioWH, DEFAULT_RATIO);

        showCropAngles = typedArray.getBoolean(R.styleable.CropImageLayout_showCropAngles,false);
        typedArray.recycle();

        initViews(context);
    }

    private void initViews(Context context) {
        //create views
        imageView = new ZoomImageView(context);
        borderView = new CropImageBorderView(context);

        //setup layout
        LayoutParams param = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(imageView, param);
        // Added after the image view so the frame is drawn on top and the image shows through its
        // translucent surround.
        addView(borderView, param);

        // Both children are configured right after creation, before any layout or draw reads these
        // values.
        imageView.setHorizontalPadding(horizontalPadding);
        imageView.setRatio(ratio);
        borderView.setCropPadding(horizontalPadding);
        borderView.setRatio(ratio);
        borderView.setShowCropAngles(showCropAngles);
    }

    public void setImageDrawable(BitmapDrawable bitmapDrawable){
        imageView.setImageDrawable(bitmapDrawable);
    }

    /**
     * @return 返回裁剪图像
     */
    public Bitmap getCropImage() {
        // Returns null when there is no image view, or when the zoom view has no drawable.
        return imageView == null ? null : imageView.getCropImage();
    }


}
