/*
 * Holds one process-wide Camera manager, created by init from the application and fetched with
 * get. Callers open with a SurfaceHolder, then call startPreview, then request single preview
 * frames and autofocus passes. Each request stores a handler and a message code, and the matching
 * one-shot callback uses them once and then clears them. Requests are ignored unless the camera is
 * open and previewing. stopPreview drops pending handlers so late callbacks send nothing, and
 * close stops the preview before releasing the camera.
 */
package camera;

import android.app.Application;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * 扫码用的相机：打开/关闭相机、预览，并把单帧预览数据交给解码线程。
 */
@SuppressWarnings("deprecation")
public final class CameraManager {
    /**
     * Set only by init. get returns null until init has run.
     */
    private static CameraManager cameraManager;

    private final Context context;
    private Camera camera;
    /**
     * Makes repeated startPreview and stopPreview calls do nothing, and gates both request
     * methods.
     */
    private boolean previewing;
    private Handler previewHandler;
    private int previewMessage;
    private Handler focusHandler;
    private int focusMessage;

    private final Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            // A null handler means no frame was requested or the preview has stopped, so the frame
            // is dropped.
            if (previewHandler != null && camera != null) {
                Camera.Size size = camera.getParameters().getPreviewSize();
                previewHandler.obtainMessage(previewMessage, size.width, size.height, data).sendToTarget();
                // Clearing the handler delivers at most one frame per request. The caller must
                // request again for the next frame.
                previewHandler = null;
            }
        }
    };

    private final Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            // The success flag travels boxed as the message obj. A null handler means the preview
            // stopped, so the result is ignored.
            if (focusHandler != null) {
                // 隔一段时间再次对焦
                focusHandler.sendMessageDelayed(focusHandler.obtainMessage(focusMessage, success), 1500L);
                // Cleared so that further focus results send nothing until requestAutoFocus is
                // called again.
                focusHandler = null;
            }
        }
    };

    private CameraManager(Context context) {
        this.context = context;
    }

    public static void init(Application application) {
        // Later calls keep the first instance and ignore their argument.
        if (cameraManager == null) {
            cameraManager = new CameraManager(application);
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    public void open(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            // Camera.open with no argument opens the first back-facing camera. It returns null
            // when there is none, which is turned into an IOException.
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("no camera");
            }
            camera.setPreviewDisplay(holder);
            // Rotates only the on-screen preview for portrait display. The frame bytes sent to
            // handlers keep the sensor orientation.
            camera.setDisplayOrientation(90);
        }
    }

    public void close() {
        if (camera != null) {
            // Stopping first clears the one-shot callback and both handlers before the camera is
            // released.
            stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            // Clears any frame request that has not fired yet.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewHandler = null;
            focusHandler = null;
            previewing = false;
        }
    }

    /**
     * The next preview frame is sent to handler as message what with arg1/arg2 = width/height and
     * obj = the YUV bytes.
     */
    public void requestPreviewFrame(Handler handler, int what) {
        if (camera != null && previewing) {
            // A later request before the frame arrives replaces the handler and message code, so
            // only the latest request is answered.
            previewHandler = handler;
            previewMessage = what;
            // The one-shot callback fires for the next frame only, then must be set again.
            camera.setOneShotPreviewCallback(previewCallback);
        }
    }

    public void requestAutoFocus(Handler handler, int what) {
        if (camera != null && previewing) {
            focusHandler = handler;
            focusMessage = what;
            try {
                camera.autoFocus(autoFocusCallback);
            } catch (RuntimeException e) {
                // After a failed autoFocus no callback will come, so the handler is dropped and
                // the caller gets no message.
                focusHandler = null;
            }
        }
    }

    /**
     * The square in the middle of the screen that the viewfinder frames: 5/8 of the shorter side.
     */
    public Rect getFramingRect() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        Point screen = new Point(metrics.widthPixels, metrics.heightPixels);
        // Multiplying before dividing keeps precision. On a 1080 x 1920 screen the side is 1080 *
        // 5 / 8 = 675, which gives left 202 and top 622 after integer division.
        int side = Math.min(screen.x, screen.y) * 5 / 8;
        int left = (screen.x - side) / 2;
        int top = (screen.y - side) / 2;
        return new Rect(left, top, left + side, top + side);
    }
}
