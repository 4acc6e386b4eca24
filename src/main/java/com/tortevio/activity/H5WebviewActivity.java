/*
 * Shows a web page in an X5WebView, set up from intent extras. After binding, initView runs three
 * steps in order: read the extras, set up the title bar, then attach the progress bar and title
 * view and load the URL. Two exits share the same slide-bottom exit animation: the closeH5 button,
 * and the back key once the page's history is used up.
 */
package com.tortevio.activity;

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
import com.tortevio.widget.view.X5WebView;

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
    private boolean showTitle;
    private boolean showCloseButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5_webview);

        ButterKnife.bind(this);

        initView();
    }


    public void initView() {
        readIntent();
        setupTitleBar();
        loadWebContent();
    }

    private void readIntent() {
        Intent intent = getIntent();
        // With no intent, the fields keep their Java defaults: url is null and both flags are
        // false. In that case the title bar is also hidden, unlike the true default read from an
        // intent.
        if (intent != null) {
            url = intent.getStringExtra("h5_url");
            showCloseButton = intent
                .getBooleanExtra("show_h5_webivew_close_btn", false);
            showTitle = intent.getBooleanExtra("show_h5_webview_title", true);
        }
    }


    private void setupTitleBar() {
        setScreenVisible(View.GONE);

        if (!showTitle) {
            titleBar.setVisibility(View.GONE);
        }
    }


    private void loadWebContent() {
        if (webView != null) {
            webView.setProgressBar(progressBar);
            webView.setTitleView(title);

            // TextUtils.isEmpty treats null and "" alike, so with no URL the web view loads
            // nothing but stays set up.
            if (!TextUtils.isEmpty(url)) {
                webView.loadUrl(url);
            }

            if (showCloseButton) {
                closeH5.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick(R.id.close)
    public void onClick() {
        finish();
    }

    @OnClick(R.id.closeH5)
    public void onClickCloseH5Btn() {
        finish();
        // Called right after finish() so the closing activity uses the slide-bottom exit animation
        // and no enter animation.
        overridePendingTransition(0, R.anim.base_slide_bottom_out);
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the web view's history. Only on the first page does it leave
        // the activity, and then it uses the slide-out animation if the close button is shown.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
            if (showCloseButton) {
                overridePendingTransition(0, R.anim.base_slide_bottom_out);
            }
        }
    }
}
