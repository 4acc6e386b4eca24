package com.tortevio;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.facebook.soloader.SoLoader;

import org.robolectric.util.ReflectionHelpers;

/**
 * The application as tests run it (robolectric.properties names it). The JVM has no native
 * libraries for SoLoader to unpack, so it is put in test mode before TorteVioApplication's start
 * path runs Fresco.initialize; and Robolectric's network infos get the type names a device gives
 * them ("WIFI", "MOBILE"), which NetUtil reads. Everything else is the app's own start.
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
        super.onCreate();
    }
}
