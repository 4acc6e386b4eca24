/*
 * Two handlers cooperate. This one, on the main looper, owns the scan state. decodeHandler, on the
 * qrcode-decode thread, receives preview frames from CameraManager and runs the reader. Each
 * decode posts success or failure back here, and a failure requests the next frame, so only one
 * frame is in flight at a time. A success ends the loop by clearing running. quit stops the
 * preview and the decode thread.
 */
package com.tortevio.common.qrcode.decoding;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import camera.CameraManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.tortevio.common.qrcode.CaptureActivity;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Vector;

/**
 * Drives scanning for CaptureActivity: asks the camera for preview frames, decodes each on a
 * worker thread and hands the first code found to the activity.
 */
public final class CaptureActivityHandler extends Handler {
    private static final int MSG_DECODE = 1;
    private static final int MSG_DECODE_SUCCEEDED = 2;
    private static final int MSG_DECODE_FAILED = 3;
    private static final int MSG_AUTO_FOCUS = 4;

    private final CaptureActivity activity;
    /**
     * The reader is configured here and then used only on the decode thread.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    private final HandlerThread decodeThread = new HandlerThread("qrcode-decode");
    private final Handler decodeHandler;
    private boolean running = true;

    public CaptureActivityHandler(CaptureActivity activity, Vector<BarcodeFormat> decodeFormats, String characterSet) {
        super(Looper.getMainLooper());
        this.activity = activity;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // 未指定格式时识别二维码和常见条码
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats == null || decodeFormats.isEmpty()
                ? EnumSet.of(BarcodeFormat.QR_CODE, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8,
                BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.UPC_A)
                : EnumSet.copyOf(decodeFormats));
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        reader.setHints(hints);
        decodeThread.start();
        // The thread is started first because getLooper waits until the thread has a looper.
        decodeHandler = new Handler(decodeThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == MSG_DECODE) {
                    // The frame bytes arrive in obj, with the width in arg1 and the height in
                    // arg2.
                    decode((byte[]) msg.obj, msg.arg1, msg.arg2);
                }
            }
        };
        CameraManager.get().startPreview();
        CameraManager.get().requestAutoFocus(this, MSG_AUTO_FOCUS);
        requestFrame();
    }

    private void requestFrame() {
        CameraManager.get().requestPreviewFrame(decodeHandler, MSG_DECODE);
        activity.drawViewfinder();
    }

    private void decode(byte[] data, int width, int height) {
        Result result = null;
        try {
            // The whole frame is decoded: no crop offset, the full width and height, and no
            // horizontal flip.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            // 本帧没有识别到，继续下一帧
        } catch (IllegalArgumentException e) {
            // 帧数据与尺寸不符
        } finally {
            // reset clears the state decodeWithState keeps between calls, and it runs after
            // failures too, so each frame starts fresh.
            reader.reset();
        }
        // The outcome is posted to this main-looper handler, so handleDecode and the next frame
        // request run on the main thread.
        obtainMessage(result != null ? MSG_DECODE_SUCCEEDED : MSG_DECODE_FAILED, result).sendToTarget();
    }

    @Override
    public void handleMessage(Message msg) {
        // After a success or quit, late decode and focus messages are ignored.
        if (!running) {
            return;
        }
        switch (msg.what) {
            case MSG_DECODE_SUCCEEDED:
                // running is cleared before the activity gets the result, so any message still
                // queued does nothing.
                running = false;
                activity.handleDecode((Result) msg.obj, null);
                break;
            case MSG_DECODE_FAILED:
                requestFrame();
                break;
            case MSG_AUTO_FOCUS:
                // Focus is requested again each time the previous round reports back, so focusing
                // repeats for as long as scanning runs.
                CameraManager.get().requestAutoFocus(this, MSG_AUTO_FOCUS);
                break;
            default:
                break;
        }
    }

    public void quit() {
        running = false;
        // The preview is stopped before the thread quits and pending messages are dropped.
        CameraManager.get().stopPreview();
        decodeThread.quit();
        removeCallbacksAndMessages(null);
    }
}
