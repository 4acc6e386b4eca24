/*
 * Developer-options screen that picks one of three server settings, toggles a debug-marking flag,
 * and scans a QR code to open a page. The chosen server is stored as 1, 2 or 3 under
 * fm_server_choose. The choice lives in selectedServer and the check marks until saveAndFinish
 * writes it. saveAndFinish also clears cached user and app data and kills the process. The
 * debug-marking flag, by contrast, is written to preferences on every radio change. A scan result
 * is opened either as an app-scheme link or in the H5 web view, and then this screen closes.
 */
package com.tortevio.buyer.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import app.util.AppInfoUtils;
import app.util.FileLogger;
import app.util.PrefsUtil;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortevio.TorteVioApplication;
import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.common.qrcode.CaptureActivity;

public class FMServerChooseActivity extends BaseActivity {

    private static final String tag = FMServerChooseActivity.class.getSimpleName();

    @Bind(R.id.prod_checked)
    ImageView prodCheched;

    @Bind(R.id.dev_checked)
    ImageView devChecked;

    @Bind(R.id.pjct_checked)
    ImageView pjctChecked;

    @Bind(R.id.radioGroup)
    RadioGroup radioGroup;

    /**
     * Starts at 1, then setupServerSelection overwrites it with the stored value.
     */
    private int selectedServer = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fmserver_choose);
        ButterKnife.bind(this);

        setTitle("开发者选项");
        setupServerSelection();
    }

    /**
     * 配置服务端选择
     */
    protected void setupServerSelection() {
        // A stored value other than 1, 2 or 3 (for example 0) leaves the check marks as laid out.
        // That value stays in selectedServer and is what saveAndFinish would write back.
        selectedServer = PrefsUtil.getInt("fm_server_choose");
        if (selectedServer == 1) {
            selectProd();
        } else if (selectedServer == 2) {
            selectDev();
        } else if (selectedServer == 3) {
            selectPjct();
        }

        if (PrefsUtil.getBoolean("show_debug_marking")) {
            // The initial radio state is set before the listener is registered, so restoring it
            // does not write to preferences again.
            radioGroup.check(R.id.radioShow);
        } else {
            radioGroup.check(R.id.radioHide);
        }

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int optionId) {

                // This takes effect immediately and is independent of saveAndFinish.
                if (optionId == R.id.radioShow) {
                    PrefsUtil.putBoolean("show_debug_marking", true);

                } else if (optionId == R.id.radioHide) {
                    PrefsUtil.putBoolean("show_debug_marking", false);

                }

            }
        });

    }

    /**
     * Each select method shows one mark, hides the other two and sets the matching value. This
     * keeps the visible mark and selectedServer in step.
     */
    private void selectProd() {
        prodCheched.setVisibility(View.VISIBLE);
        devChecked.setVisibility(View.GONE);
        pjctChecked.setVisibility(View.GONE);

        selectedServer = 1;
    }

    private void selectDev() {
        prodCheched.setVisibility(View.GONE);
        pjctChecked.setVisibility(View.GONE);
        devChecked.setVisibility(View.VISIBLE);

        selectedServer = 2;
    }

    private void selectPjct() {
        prodCheched.setVisibility(View.GONE);
        devChecked.setVisibility(View.GONE);
        pjctChecked.setVisibility(View.VISIBLE);

        selectedServer = 3;
    }


    @OnClick({R.id.prod_area, R.id.dev_area, R.id.pjct_area, R.id.schema_scan_area})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.prod_area:
                selectProd();
                break;

            case R.id.dev_area:
                selectDev();
                break;

            case R.id.pjct_area:
                selectPjct();
                break;

            case R.id.schema_scan_area:
                // onActivityResult handles request code 38.
                startActivityForResult(new Intent(this, CaptureActivity.class), 38);
                break;

            case R.id.save_btn:
                saveAndFinish();
                break;
        }
    }


    private void saveAndFinish() {
        // The message asks the user to start the app again from the launcher, because the process
        // is killed at the end of the delayed task.
        showProgressDialog("正在设置数据...\n稍后请重新从Launcher中启动APP");
        // After two seconds, the task below runs on the main thread while the dialog stays
        // visible.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                cancelProgressDialog();

                // The server choice is saved before the process dies so it applies at the next
                // launch. The user, city, unpaid-order, unread-message and latest-version entries
                // are removed so the next launch does not reuse them under the new server.
                PrefsUtil.putInt("fm_server_choose", selectedServer);
                PrefsUtil.remove("user");

                PrefsUtil.remove("city");
                PrefsUtil.remove("order_nopay");
                PrefsUtil.remove("msg_unread");
                PrefsUtil.remove("latest_version");

                // The application's exit runs first, then the process is killed, so nothing keeps
                // running under the old setting.
                TorteVioApplication.appContext.exit();
                Process.killProcess(Process.myPid());
            }
        }, 2000);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 38:
                // The scanned value is read only on result 256; any other result shows the
                // scan-again message.
                if (256 == resultCode) {
                    String url = data.getStringExtra("qr_code_value");
                    try {
                        // The URL must be non-empty and accepted by AppInfoUtils.matchesPageType
                        // before anything opens. An exception from the check or the launch shows
                        // the scan-the-right-code message instead of propagating.
                        if (!TextUtils.isEmpty(url) && AppInfoUtils.matchesPageType(this, url)) {
                            // Links with the app's own scheme go to whichever activity handles
                            // ACTION_VIEW for them. Any other URL opens in H5WebviewActivity with
                            // the close button shown and the title hidden.
                            if (url.startsWith("tortevio://")) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                            } else {
                                Intent i = new Intent(this, H5WebviewActivity.class);
                                i.putExtra("h5_url", url);
                                i.putExtra("show_h5_webivew_close_btn", true);
                                i.putExtra("show_h5_webview_title", false);
                                startActivity(i);
                            }
                        } else {
                            showMessage("非法的url");
                        }
                    } catch (Exception e) {
                        FileLogger.getInstance().logError(tag, "扫描的非示例订单二维码");
                        showMessage("请扫描正确的二维码");
                    }

                } else {
                    showMessage("扫码错误，请重新扫码");
                }

                // Every handled scan ends here, including rejected URLs and failed launches, so
                // the screen closes after one scan attempt.
                finish();
                break;
        }
    }

}
