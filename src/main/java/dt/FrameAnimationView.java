/*
 * Square view that shows one bitmap from a list of frames, scaled to size by size, and switches
 * frame when setFrame is called. setFrame stores the index and posts an empty message to a
 * handler, which invalidates the view through a weak reference. The redraw then happens on that
 * handler's thread.
 */
package dt;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.List;

public class FrameAnimationView extends View {

	private int size;
	private int currentFrame = 0;

	private List<Bitmap> frames;
	private RectF bounds;

	private Handler handler = new InvalidateHandler(this);

	public FrameAnimationView(Context context, int size, List<Bitmap> frames) {
		super(context);

		this.size = size;
		this.bounds = new RectF(0, 0, size, size);
		this.frames = frames;
	}

	/**
	 * The index is not range-checked here; it must be valid in frames by the time onDraw runs.
	 */
	public void setFrame(int step) {
		this.currentFrame = step;
		handler.sendEmptyMessage(0);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(size, size);
	}

	@Override
	protected void onDraw(final Canvas canvas) {
		Log.d("23232", "draw");
		// A null source rect draws the whole bitmap, stretched into bounds.
		canvas.drawBitmap(frames.get(currentFrame), null, bounds, null);
	}

	private static class InvalidateHandler extends Handler {

		WeakReference<FrameAnimationView> viewRef;

		public InvalidateHandler(FrameAnimationView view) {
			this.viewRef = new WeakReference<FrameAnimationView>(view);
		}

		@Override
		public void handleMessage(Message msg) {
			FrameAnimationView view = viewRef.get();
			if (view != null) {
				view.invalidate();
			}
		}
	}
}
