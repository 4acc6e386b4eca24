/*
 * Hosts the main screen. onCreate starts crash reporting, sets the layout and binds the annotated
 * views, after which clicks arrive through onClick or changeText. onClick routes by view id to a
 * location request, to the map screen, or to a progress dialog that closes itself after five
 * seconds.
 */
package com.tortevio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.Crashlytics;
import com.tortevio.R;
import com.tortevio.sdk.module.BizLayer;

import io.fabric.sdk.android.Fabric;

public class MainActivity extends BaseActivity {

    private static final String tag = MainActivity.class.getSimpleName();
    @Bind(R.id.showText)TextView showText;
    @Bind(R.id.click4) Button click4;
    @Bind(R.id.click5) Button click5;
    @Bind(R.id.click7) Button click7;
    @Bind(R.id.save_sp) Button saveSp;
    @Bind(R.id.read_sp) Button readSp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_main);

        // Binding must follow setContentView, since the required lookups search the inflated
        // layout and would throw before it exists.
        ButterKnife.bind(this);

    }

    /**
     * click7 and read_sp are routed here but have no case, so their clicks do nothing.
     */
    @OnClick({R.id.click4, R.id.click5, R.id.click7, R.id.show_process, R.id.save_sp, R.id.read_sp})
    public void onClick(View target) {
        switch (target.getId()) {
            case R.id.click4:
                BizLayer.getInstance().getLocationModule().getLocation();
                break;
            case R.id.click5:
                // No extras are added, so MapActivity reads a null point and null name and
                // address, hides its address area, and refuses both navigation choices.
                Intent intent5 = new Intent(this, MapActivity.class);
                startActivity(intent5);
                break;
            case R.id.save_sp:
                showProgressDialog("");
                // Posting on the clicked view delays the cancel by 5000 ms on the UI thread, so
                // the dialog shown just before stays up for five seconds.
                target.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        cancelProgressDialog();
                    }
                }, 5000);

                break;
            case R.id.show_process:
                showProgressDialog("正在请求数据");
                target.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        cancelProgressDialog();
                    }
                }, 5000);

                break;
        }
    }

    @OnClick(R.id.showText)
    public void changeText() {
        showText.setText("hello textview");
    }

    private void showHotfixToast(){
        Toast.makeText(this, "new message for AndFix", Toast.LENGTH_LONG).show();
    }
}
