/*
 * Lets the user pick one of three server environments, stored as an int under "fm_server_choose".
 * onCreate reads the stored value and marks the matching row. Tapping a row calls its select
 * method, which shows only that row's check mark and records serverType. The save branch waits 3
 * seconds under a progress dialog. It then writes serverType, removes the stored "user" and "city"
 * entries, calls the application's exit and kills the process.
 */
package com.tortevio.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortevio.TorteVioApplication;
import com.tortevio.R;
import com.tortevio.sdk.util.SharedPreferenceUtil;

public class FMServerChooseActivity extends BaseActivity {

    @Bind(R.id.prod_checked)
    ImageView prodCheched;
    @Bind(R.id.dev_checked)
    ImageView devChecked;
    @Bind(R.id.pjct_checked)
    ImageView pjctChecked;

    // 1: prod, 2: dev, 3: pjct
    private int serverType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fmserver_choose);
        ButterKnife.bind(this);
        setCenterTitle("环境选择");
        loadServerChoice();
    }

    protected void loadServerChoice() {
        // If the stored value is not 1, 2 or 3, no branch runs. The check marks keep their layout
        // visibility and serverType holds that stored value as is.
        serverType = SharedPreferenceUtil.getInt("fm_server_choose");
        if (serverType == 1) {
            selectProd();
        } else if (serverType == 2) {
            selectDev();
        } else if (serverType == 3) {
            selectPjct();
        }
    }

    /**
     * Each select method sets all three visibilities, so exactly one check mark is shown, and
     * serverType always matches the visible mark.
     */
    private void selectProd() {
        prodCheched.setVisibility(View.VISIBLE);
        devChecked.setVisibility(View.GONE);
        pjctChecked.setVisibility(View.GONE);
        serverType = 1;
    }

    private void selectDev() {
        prodCheched.setVisibility(View.GONE);
        pjctChecked.setVisibility(View.GONE);
        devChecked.setVisibility(View.VISIBLE);
        serverType = 2;
    }

    private void selectPjct() {
        prodCheched.setVisibility(View.GONE);
        devChecked.setVisibility(View.GONE);
        pjctChecked.setVisibility(View.VISIBLE);
        serverType = 3;
    }

    @OnClick({R.id.prod_area, R.id.dev_area, R.id.pjct_area})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.prod_area: {
                selectProd();
                break;
            }
            case R.id.dev_area: {
                selectDev();
                break;
            }
            case R.id.pjct_area: {
                selectPjct();
                break;
            }
            case R.id.save_btn: {
                showProgressDialog("正在设置数据...\n稍后请重新从Launcher中启动APP");
                // The Runnable runs on the main thread after 3000 ms. The preference is written
                // only then, so leaving the screen within those 3 seconds still lets the write
                // happen while the process lives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        cancelProgressDialog();
                        SharedPreferenceUtil
                            .setIntValue("fm_server_choose", serverType);
                        // Removes the saved user and city entries so they are not carried into the
                        // next start under the newly chosen environment.
                        SharedPreferenceUtil.remove("user");
                        SharedPreferenceUtil.remove("city");
                        TorteVioApplication.appContext.exit();
                        // Ends the process right after exit(). Code that reads the preference on a
                        // later start will see the new value.
                        Process.killProcess(Process.myPid());
                    }
                }, 3000);
                break;
            }
        }
    }
}
