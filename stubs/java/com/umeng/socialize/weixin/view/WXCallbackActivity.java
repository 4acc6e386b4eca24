// Stand-in for the Umeng social share / third-party sign-in SDK (not served): the activity that
// WeChat returns to after a sign-in or share. No request is ever sent to WeChat from this build,
// so there is nothing to handle and it closes at once.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
