// Stand-in for AndFix (Alipay hot-patching, not served): no patch is ever applied; every call is
// a no-op.
package com.alipay.euler.andfix.patch;

import android.content.Context;

import java.io.IOException;

public class PatchManager {

    public PatchManager(Context context) {
    }

    public void init(String appVersion) {
    }

    public void loadPatch() {
    }

    /** Would copy and load the patch file at path; nothing is loaded here. */
    public void addPatch(String path) throws IOException {
    }
}
