/*
 * Adds nothing beyond the two constructors, so from code and XML it behaves as the support-library
 * FragmentTabHost. It still needs setup with a FragmentManager before tabs are added.
 */
package com.tortevio.buyer.widget.tabhost;

import android.content.Context;
import android.support.v4.app.FragmentTabHost;
import android.util.AttributeSet;

/**
 * 首页底部tab容器：每个tab对应一个Fragment，切换tab时在setup传入的容器中换入对应的Fragment。
 * 布局中需有 android:id/tabs 的TabWidget与 android:id/tabcontent 的FrameLayout。
 */
public class FMFragmentTabHost extends FragmentTabHost {

    public FMFragmentTabHost(Context context) {
        super(context);
    }

    public FMFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
