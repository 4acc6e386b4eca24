/*
 * Shows the about screen with a centred title and the app version prefixed with "V". Tapping the
 * user-agreement entry opens a web page activity with the agreement URL taken from the server
 * configuration.
 */
package com.tortevio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortevio.R;
import com.tortevio.sdk.common.Config;
import com.tortevio.sdk.util.AppUtils;

public class AboutTorteVioActivity extends BaseActivity {

    @Bind(R.id.version)
    TextView appVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_about_tortevio);

        // Binding must follow setContentView, because views are looked up in the inflated layout.
        // setupAboutInfo then relies on appVersion being bound.
        ButterKnife.bind(this);

        setupAboutInfo();
    }

    protected void setupAboutInfo() {
        setCenterTitle("关于我们");
        String version = AppUtils.getVersionName();
        // For example, a version name of 2.3.1 is shown as V2.3.1.
        appVersion.setText(String.format("V%s", version));
    }

    @OnClick({R.id.tortevio_user_agreement})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tortevio_user_agreement:
                Intent intent = new Intent(this, H5WebviewActivity.class);
                // The key "h5_url" must match the extra that H5WebviewActivity reads for the page
                // to load.
                intent.putExtra("h5_url", Config.ServerConfig.getInstance().getUserAgreementUrl());
                startActivity(intent);
                break;
        }
    }
}
