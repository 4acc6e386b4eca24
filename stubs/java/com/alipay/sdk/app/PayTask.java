// Stand-in for the Alipay payment SDK (not served): Alipay is billing and is not rebuilt.
// pay() answers as a user who closed the payment: resultStatus 6001, nothing is paid.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    /** Alipay's result string for a payment the user cancelled. */
    static final String CANCELLED = "resultStatus={6001};memo={用户中途取消};result={}";

    public PayTask(Activity activity) {
    }

    /** Blocks until the payment ends and returns Alipay's result string. */
    public String pay(String orderInfo, boolean showLoading) {
        return CANCELLED;
    }
}
