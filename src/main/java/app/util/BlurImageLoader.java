/*
 * Loads an image through the Fresco pipeline and hands a private copy of the decoded bitmap to a
 * LoadImageResult callback, optionally blurring it into a View background. loadBlurBackground
 * calls loadImage, which calls loadImageWithExecutor with the UI-thread immediate executor, so
 * callbacks may touch views. loadImageWithExecutor builds a request that decodes to a static
 * image, subscribes to the pipeline and delivers results on the given executor. A single eagerly
 * created instance is exposed through getInstance.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.datasource.DataSubscriber;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.tortevio.sdk.common.blur.BitmapBlurHelper;
import com.tortevio.sdk.common.blur.LoadImageResult;

import java.util.concurrent.Executor;

public class BlurImageLoader {

	private static BlurImageLoader instance = new BlurImageLoader();

	public static BlurImageLoader getInstance() {
		return instance;
	}

	/**
	 * The callback runs on the UI thread, as setBackground requires. An empty path produces no
	 * callback and leaves the background unchanged.
	 */
	public void loadBlurBackground(final View view, String path) {
		loadImage(view.getContext(), path, new LoadImageResult() {
			@Override
			public void onResult(Bitmap bitmap) {
				bitmap = BitmapBlurHelper.blur(view.getContext(), bitmap);
				view.setBackground(new BitmapDrawable(view.getContext().getResources(), bitmap));
			}
		});
	}

	public static void loadImage(Context context, String url, LoadImageResult listener) {
		loadImageWithExecutor(context, url, listener, UiThreadImmediateExecutorService.getInstance());
	}

	/**
	 * A null or empty url returns without making a request. Failures are only logged, so the
	 * listener hears nothing in that case.
	 */
	public static void loadImageWithExecutor(Context context, String url, final LoadImageResult listener,
			Executor executor) {
		if (TextUtils.isEmpty(url)) {
			return;
		}
		final Uri uri = Uri.parse(url);
		ImagePipeline imagePipeline = Fresco.getImagePipeline();
		ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(uri);
		// Animated images are decoded as their first frame, so every result is a bitmap.
		requestBuilder.setImageDecodeOptions(ImageDecodeOptions.newBuilder().setForceStaticImage(true).build());
		ImageRequest request = requestBuilder.build();
		DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline.fetchDecodedImage(request, context);
		// The decoded images are read as bitmaps, so the subscriber is cast to the pipeline's image type
		dataSource.subscribe((DataSubscriber<CloseableReference<CloseableImage>>) (DataSubscriber) new BaseDataSubscriber<CloseableReference<CloseableBitmap>>() {
			@Override
			public void onNewResultImpl(DataSource<CloseableReference<CloseableBitmap>> dataSource) {
				// Intermediate results are skipped; only the final result is delivered.
				if (!dataSource.isFinished()) {
					return;
				}
				CloseableReference<CloseableBitmap> reference = dataSource.getResult();
				if (reference != null) {
					// The clone keeps the bitmap alive while it is read, and both references are
					// closed in finally so the pipeline can release its memory. The copy gives the
					// listener a bitmap that stays valid after they close; a null or recycled
					// bitmap produces no callback.
					CloseableReference<CloseableBitmap> cloneReference = reference.clone();
					try {
						CloseableBitmap closeableBitmap = cloneReference.get();
						Bitmap bitmap = closeableBitmap.getUnderlyingBitmap();
						if (bitmap != null && !bitmap.isRecycled()) {
							Bitmap newBitmap = bitmap.copy(bitmap.getConfig(), false);
							listener.onResult(newBitmap);
						}
					} finally {
						reference.close();
						cloneReference.close();
					}
				}
			}

			@Override
			public void onFailureImpl(DataSource dataSource) {
				Throwable throwable = dataSource.getFailureCause();
				if (throwable != null) {
					Log.e("ImageLoader", "onFailureImpl = " + throwable.toString());
				}
			}
		}, executor);
	}
}
