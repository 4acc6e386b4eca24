/*
 * Callback that receives the decoded bitmap once an image load completes.
 */
package com.tortevio.sdk.common.blur;

import android.graphics.Bitmap;

/**
 * 图片加载完成的回调，bitmap 为解码后的副本。
 */
public interface LoadImageResult {
    void onResult(Bitmap bitmap);
}
