/*
 * Full-screen QR scanner built on zxing and a CameraManager singleton. onCreate sets up the camera
 * manager, the viewfinder and an inactivity timer. onResume opens the camera at once if the
 * preview surface already exists, or else waits for surfaceCreated. Opening the camera creates the
 * CaptureActivityHandler, which getHandler exposes. handleDecode beeps and vibrates, then returns
 * the decoded text to the caller. onPause quits the handler and closes the camera, and onDestroy
 * shuts the timer and releases the beep player.
 */
package com.tortevio.common.qrcode;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import camera.CameraManager;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.common.qrcode.decoding.ActivityTimer;
import com.tortevio.common.qrcode.decoding.CaptureActivityHandler;
import com.tortevio.common.qrcode.view.ViewfinderView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.io.IOException;
import java.util.Vector;

public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback {
    /**
     * Set only after the camera opens successfully and cleared in onPause, so getHandler returns
     * null while no camera is open.
     */
    private CaptureActivityHandler handler3;
    private ViewfinderView viewfinderView;
    /**
     * True from surfaceCreated until surfaceDestroyed. onResume reads it to choose between opening
     * the camera now and waiting for the callback.
     */
    private boolean hasSurface;
    private Vector<BarcodeFormat> decodeFormats;
    private String characterSet;
    private ActivityTimer inactivityTimer;
    private MediaPlayer mediaPlayer;
    private boolean playBeep;
    private boolean vibrate;
    /**
     * Applied to both the left and right channels, so the beep plays at one tenth of full player
     * volume.
     */
    private static final float BEEP_VOLUME = 0.10f;
    private static final long VIBRATE_DURATION = 200L;

    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.scan_qr_code_activity);

        initialize();

    }

    private void initialize() {
        hideTitleBar();
        setupViews();
    }

    private void hideTitleBar() {
        setScreenVisible(View.GONE);
    }

    private void setupViews() {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Must run before CameraManager.get() is used in onResume and onPause; onCreate always
        // runs first, so this order holds.
        CameraManager.init(getApplication());

        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);

        hasSurface = false;

        inactivityTimer = new ActivityTimer(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            // When the surface does not exist yet, the camera opens later in surfaceCreated.
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        decodeFormats = null;
        characterSet = null;

        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Any ringer mode other than normal, such as silent or vibrate, turns the beep off;
        // vibration stays on.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        initBeepSound();
        vibrate = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (handler3 != null) {
            // The handler is stopped before the camera closes, and it is rebuilt on the next
            // successful camera open.
            handler3.quit();
            handler3 = null;
        }
        CameraManager.get().close();
    }

    @Override
    protected void onDestroy() {
        inactivityTimer.shutdown();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    private void initCamera(SurfaceHolder surfaceHolder) {
        try {
            // If opening fails, the method returns without creating a handler, so the screen stays
            // open with no decoding and no error shown.
            CameraManager.get().open(surfaceHolder);
        }catch (IOException ioe) {
            return;
        } catch (RuntimeException e) {

            return;
        }
        // Guards against a second handler when both onResume and surfaceCreated reach this point.
        if (handler3 == null) {
            handler3 = new CaptureActivityHandler(this, decodeFormats, characterSet);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Opens the camera only on the first creation after the surface was destroyed.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    public Handler getHandler() {
        return handler3;
    }

    public void drawViewfinder() {
        viewfinderView.drawViewfinder();
    }

    public void handleDecode(Result rawResult, Bitmap barcode) {
        inactivityTimer.onActivity();
        playBeepSoundAndVibrate();
        Intent i = new Intent();
        i.putExtra("qr_code_value", rawResult.getText());
        // Callers find the scanned text under the extra "qr_code_value" with result code 256.
        setResult(256, i);
        finish();
    }

    private void initBeepSound() {
        // A single player is reused across resumes. It is created only when beeping is allowed and
        // no player exists yet.
        if (playBeep && mediaPlayer == null) {
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepListener);

            AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                file.close();
                mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                mediaPlayer.prepare();
            }catch (IOException e) {
                // When the sound cannot be loaded, the player stays null and scans are silent,
                // though the phone still vibrates.
                mediaPlayer = null;
            }
        }
    }

    private void playBeepSoundAndVibrate() {
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    /**
     * When the beep has finished playing, rewind to queue up another one.
     */
    private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
        public void onCompletion(MediaPlayer mediaPlayer) {
            // Rewinds to the start so the next scan plays the full beep again.
            mediaPlayer.seekTo(0);
        }
    };
}
