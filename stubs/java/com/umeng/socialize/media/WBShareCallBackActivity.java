// Stand-in for the Umeng social share / third-party sign-in SDK (not served): the activity that
// Sina Weibo returns to after a share. No share is ever sent from this build, so there is nothing
// to handle and it closes at once.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
