package com.tortevio.common.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * A decoded code goes back to the caller under "qr_code_value" with result code 256.
 */
@RunWith(RobolectricTestRunner.class)
public class CaptureActivityResultTest {

    @Test
    public void decodedCodeIsReturned() {
        // a phone in the normal ringer mode: the scanner loads its beep and plays it on a result
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
        ActivityController<CaptureActivity> controller = Robolectric.buildActivity(CaptureActivity.class).setup();
        CaptureActivity activity = controller.get();

        activity.handleDecode(new Result("CODE-2017", null, null, BarcodeFormat.QR_CODE), null);

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(256, shadow.getResultCode());
        assertEquals("CODE-2017", shadow.getResultIntent().getStringExtra("qr_code_value"));
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
    }
}
