package com.tortevio;

import android.app.ActivityManager;
import android.app.QueuedWork;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.facebook.soloader.SoLoader;
import com.tortevio.sdk.common.TaskManager;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.ThreadPoolExecutor;

import static org.robolectric.Shadows.shadowOf;

/**
 * The application as tests run it (robolectric.properties names it). The JVM has no native
 * libraries for SoLoader to unpack, so it is put in test mode before TorteVioApplication's start
 * path runs Fresco.initialize; and Robolectric's network infos get the type names a device gives
 * them ("WIFI", "MOBILE"), which NetUtil reads. The host's device, as a phone does, reports
 * OpenGL ES 2.0 (GPUImage asks) and plays the app's own sounds (the scanner's beep), which
 * Robolectric's media player needs to be told of. Everything else is the app's own start.
 * <p>
 * Between tests Robolectric drops the queued SharedPreferences disk writes. A commit from a
 * TaskManager thread that waits on that queue would then wait forever, and once all eight threads
 * wait so, no background task of the app runs again. So a test ends as an app's process does:
 * its background tasks finish and the queued writes are done.
 */
public class TestTorteVioApplication extends TorteVioApplication {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo info : connectivity.getAllNetworkInfo()) {
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                ReflectionHelpers.setField(info, "mTypeName", "WIFI");
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                ReflectionHelpers.setField(info, "mTypeName", "MOBILE");
            }
        }
        ConfigurationInfo gl = new ConfigurationInfo();
        gl.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gl);
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
        super.onCreate();
    }

    @Override
    public void onTerminate() {
        ThreadPoolExecutor tasks = ReflectionHelpers.getField(TaskManager.getInstance(), "threadPoolExecutor");
        long deadline = System.currentTimeMillis() + 5000;
        while ((tasks.getActiveCount() > 0 || !tasks.getQueue().isEmpty()) && System.currentTimeMillis() < deadline) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                break;
            }
        }
        QueuedWork.waitToFinish();
        super.onTerminate();
    }
}
