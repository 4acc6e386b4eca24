/*
 * Shows a web page in a WebView. onCreate first configures the view with JavaScript, DOM storage
 * and no caching, then reads the title, URL and right-button flag from the Intent. The two static
 * helpers build that Intent. Links open inside the same view, and the optional right button opens
 * ShareActivity.
 */
package com.tortevio.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tortevio.R;
import com.tortevio.base.ui.widget.ActionBarButton;
import com.umeng.analytics.MobclickAgentJSInterface;
import com.umeng.socialize.editorpage.ShareActivity;

public class WebViewActivity extends BaseActivity {
    private static final String TAG = WebViewActivity.class.getSimpleName();
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        // Must run before loadIntentData, which loads the URL into webView.
        initWebView();
        loadIntentData();
    }

    private void initWebView() {
        webView = (WebView) findViewById(R.id.webview);
        WebChromeClient wvcc = new WebChromeClient();
        // The same WebChromeClient instance is handed to MobclickAgentJSInterface and is later
        // installed as the view's chrome client.
        new MobclickAgentJSInterface(this, webView, wvcc);
        WebSettings webSettings = webView.getSettings();
        webSettings.setAllowFileAccess(true);
        webSettings.setSaveFormData(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        // LOAD_NO_CACHE fetches each page from the network instead of from the HTTP cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebChromeClient(wvcc);
        webView.setClickable(true);// 可以点击
        webView.setLongClickable(true);// 长点击
        webView.setWebViewClient(new WebViewClient() {
            // 重写此方法表明点击网页里面的链接还是在当前的webview里跳转，不跳到浏览器那边
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Shown after every finished load, including links followed inside the view.
                showMessage("加载完成");
            }

        });
    }

    /**
     * Leaves out the isShowRightButton extra, so loadIntentData reads false and hides the right
     * button.
     */
    public static void startWebviewActivity(Context context, String title, String url) {
        context.startActivity(new Intent(context, WebViewActivity.class).putExtra("title", title).putExtra("url", url));
    }

    /**
     * Same as the two-argument starter, but the right button's visibility is chosen by the caller.
     */
    public static void startWebviewActivity(Context context, String title, String url, boolean isShowRightButton) {
        context.startActivity(new Intent(context, WebViewActivity.class).putExtra("title", title).putExtra("url", url)
                .putExtra("isShowRightButton", isShowRightButton));
    }

    /**
     * A missing title or url extra simply skips that step. The right button is still labelled and
     * given its click handler when it is hidden.
     */
    private void loadIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("title")) {// 设置标题
                setCenterTitle(intent.getStringExtra("title"));
            }
            if (intent.hasExtra("url")) {// 加载网址
                String url = intent.getStringExtra("url");
                webView.loadUrl(url);
            }
            boolean isShowRightButton = intent.getBooleanExtra("isShowRightButton", false);
            ActionBarButton rightButton = getRightButton();
            rightButton.setVisibility(isShowRightButton ? View.VISIBLE : View.GONE);
            rightButton.setButtonText("推广");
            rightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens ShareActivity with extra type 1 each time the visible right button is
                    // tapped.
                    Intent intent = new Intent(WebViewActivity.this, ShareActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }
            });
        }
    }
}
