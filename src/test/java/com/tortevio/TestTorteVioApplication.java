package com.tortevio;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.facebook.soloader.SoLoader;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

/**
 * The application as tests run it (robolectric.properties names it). The JVM has no native
 * libraries for SoLoader to unpack, so it is put in test mode before TorteVioApplication's start
 * path runs Fresco.initialize; and Robolectric's network infos get the type names a device gives
 * them ("WIFI", "MOBILE"), which NetUtil reads. The host's device, as a phone does, reports
 * OpenGL ES 2.0 (GPUImage asks) and plays the app's own sounds (the scanner's beep), which
 * Robolectric's media player needs to be told of. Everything else is the app's own start.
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
}
