/*
 * Shows a web page whose address, title bar and close button are set by the launching intent.
 * onCreate binds the views, then initView reads the extras, hides or keeps the title bar, and
 * hands the progress bar and title view to the web view before loading the url. Back first steps
 * through the web history and leaves the screen only when none is left. File chooser results are
 * passed back to the web view.
 */
package com.tortevio.buyer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.business.reuse.widget.view.X5WebView;

public class H5WebviewActivity extends BaseActivity {

    @Bind(R.id.webView)
    X5WebView webView;

    @Bind(R.id.progressBar)
    ProgressBar progressBar;

    @Bind(R.id.title)
    TextView title;

    @Bind(R.id.titleBar)
    View titleBar;

    @Bind(R.id.closeH5)
    ImageView closeH5;

    private String url;

    private boolean showCloseButton;
    private boolean showTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5_webview);
        ButterKnife.bind(this);

        initView();
    }

    public void initView() {
        // The order matters, because initTitleBar and loadWebContent read the fields that
        // readIntent fills in.
        readIntent();
        initTitleBar();
        loadWebContent();
    }

    private void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra("h5_url");
            showCloseButton = intent.getBooleanExtra("show_h5_webivew_close_btn", false);
            // Without these extras the close button stays hidden and the title bar stays shown,
            // and a missing url leaves the page unloaded.
            showTitle = intent.getBooleanExtra("show_h5_webview_title", true);
        }
    }

    private void initTitleBar() {
        setScreenVisible(View.GONE);

        if (!showTitle) {
            titleBar.setVisibility(View.GONE);
        }
    }

    private void loadWebContent() {
        if (webView != null) {
            // The progress bar and title view are attached before any page load is started.
            webView.setProgressBar(progressBar);
            webView.setTitleView(title);

            if (!TextUtils.isEmpty(url)) {
                webView.loadUrl(url);
            }

            if (showCloseButton) {
                closeH5.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == X5WebView.FILE_CHOOSER_REQUEST_CODE && webView != null) {
            // Only results for the web view's own file chooser request code are forwarded.
            webView.onFileChosen(resultCode, data);
        }
    }

    @OnClick(R.id.close)
    public void onClick() {
        finish();
    }

    @OnClick(R.id.closeH5)
    public void onClickCloseH5Btn() {

        finish();

        // An enter animation of 0 means none for the screen underneath, while the closing screen
        // slides out downward.
        overridePendingTransition(0, R.anim.base_slide_bottom_out);
    }


    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();

            if (showCloseButton) {
                // The slide-down exit is used only when the close button is shown, matching
                // onClickCloseH5Btn.
                overridePendingTransition(0, R.anim.base_slide_bottom_out);
            }
        }
    }

}
