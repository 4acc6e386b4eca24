/*
 * Empty subclass that makes WBShareCallBackActivity available as an activity in this package.
 */
package com.tortevio.activity;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {
}
