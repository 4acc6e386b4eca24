// Stand-in for the Umeng social share / third-party sign-in SDK (not served): an image to share,
// given by its URL.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }
}
