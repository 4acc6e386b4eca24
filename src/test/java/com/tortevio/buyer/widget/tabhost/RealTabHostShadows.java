package com.tortevio.buyer.widget.tabhost;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own ShadowTabHost records tabs instead of running TabHost, so the tab widget of
 * HomeActivity stays empty under it. These two shadows take its place and implement nothing, so
 * Android's TabHost (and FMFragmentTabHost on it) runs as on a device. robolectric.properties names
 * them for every test.
 */
public final class RealTabHostShadows {

    private RealTabHostShadows() {
    }

    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
