package com.tortevio.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.util.AppInfoUtils;
import app.util.NetUtil;
import app.util.PrefsUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/**
 * Test helper: the contexts the application's start hands to the SDK layer, and the device's
 * networks as NetUtil reads them.
 */
public final class SdkTestNetwork {

    private SdkTestNetwork() {
    }

    /** As the application's start does, then a connected Wi-Fi network. */
    public static void start() {
        Context context = RuntimeEnvironment.getApplication();
        AppInfoUtils.appContext = context;
        PrefsUtil.init(context);
        NetUtil.setContext(context);
        setWifiConnected(true);
    }

    /**
     * Wi-Fi connected or not, mobile data off; the networks are named as on a device (Robolectric's
     * own network infos have no type name, which NetUtil reads).
     */
    public static void setWifiConnected(boolean connected) {
        ShadowConnectivityManager connectivity = shadowOf((ConnectivityManager) RuntimeEnvironment
                .getApplication().getSystemService(Context.CONNECTIVITY_SERVICE));
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, "WIFI", connected));
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, "MOBILE", false));
    }

    private static NetworkInfo network(int type, String name, boolean connected) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, connected);
        ReflectionHelpers.setField(info, "mTypeName", name);
        return info;
    }
}
