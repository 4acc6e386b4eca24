// Stand-in for SAK ("Swiss Army Knife" debug overlay, not served): a no-op.
// d_2 is the SAK entry class under its shortened name.
package com.wanjian.sak;

import android.app.Application;

public class d_2 {
    /** a(Application): installs the debug overlay on the app's activities (SAK.init); no-op. */
    public static void a(Application application) {
    }
}
