/*
 * Subclass of the SDK WebView that, when built with the two-argument constructor, installs its own
 * page client and chrome client and turns on scripts, storage, zoom and multiple windows.
 * Navigation stays inside the view, and page progress and titles go to an optional ProgressBar and
 * title TextView supplied through the setters. File uploads happen in two steps: the chrome
 * client's openFileChooser starts a picker and parks the page's callback in uploadMessage, and the
 * host Activity must later pass the result to onFileChosen, which delivers it and clears it. New
 * windows are created only while the static supportMultiWindow flag is true.
 */
package com.tortevio.business.reuse.widget.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebStorage;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.Map;

public class X5WebView extends WebView {

    /**
     * Passed as 0 to startActivityForResult; the host tells this picker's result apart from its
     * other requests only by this code.
     */
    public static final int FILE_CHOOSER_REQUEST_CODE = 0;
    private WebView webView;
    private TextView titleView;
    private String currentUrl = "";
    private ProgressBar progressBar;
    private boolean initialized = false;

    // 是否在 onCreateWindow 中创建新窗口
    private static boolean supportMultiWindow = false;

    private RelativeLayout.LayoutParams layoutParams;
    private RelativeLayout container;
    private TextView hintView;
    private Map<String, Object> extras;
    /**
     * Page callback for the pending upload, set by openFileChooser and cleared by onFileChosen
     * after one value, so one pick never answers the page twice.
     */
    private ValueCallback<Uri> uploadMessage;

    /**
     * Only sets the background colour; unlike the two-argument constructor it installs neither
     * client nor the settings from initWebViewSettings.
     */
    public X5WebView(Context arg0) {
        super(arg0);
        setBackgroundColor(85621);
    }

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView arg0, String arg1) {
            // Returning true tells the engine the host handled the URL, and loading it here keeps
            // every link in this same view.
            arg0.loadUrl(arg1);
            return true;
        }

        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The bar is optional and comes only from setProgressBar, hence the null check; this
            // makes it visible again after onProgressChanged hid it at 100.
            if (progressBar != null) {
                progressBar.setVisibility(VISIBLE);
            }
        }

        @Override
        public void onPageFinished(WebView arg0, String arg1) {
            super.onPageFinished(arg0, arg1);
            // A null or empty title is skipped so it does not blank text already set by
            // onReceivedTitle.
            if (arg0 != null && !TextUtils.isEmpty(arg0.getTitle()) && titleView != null) {
                titleView.setText(arg0.getTitle());
            }
        }
    };

    @SuppressLint("SetJavaScriptEnabled")
    public X5WebView(Context arg0, AttributeSet arg1) {
        super(arg0, arg1);
        this.setWebViewClient(webViewClient);
        // Field initialisers run before this constructor body, so webViewClient and chromeClient
        // are already built here even though chromeClient is declared further down.
        this.setWebChromeClient(chromeClient);
        WebStorage.getInstance();
        initWebViewSettings();
        // The listener returns false, so it consumes no touch and events still reach the view's
        // normal handling.
        getView().setClickable(true);
        getView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    private void initWebViewSettings() {
        WebSettings WebSetting = this.getSettings();
        WebSetting.setJavaScriptEnabled(true);                                            //支持js
        WebSetting.setJavaScriptCanOpenWindowsAutomatically(true);  //让JavaScript自动打开窗口，默认false
        WebSetting.setAllowFileAccess(true);                                              //允许访问文件
        WebSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS ); //设置为可调整的布局
        WebSetting.setSupportZoom(true);                                   //支持缩放，默认为true。是下面那个的前提。
        WebSetting.setBuiltInZoomControls(true);                           //设置内置的缩放控件。若为false，则该WebView不可缩放
        WebSetting.setUseWideViewPort(true);                               //自适应大屏幕
        // With multiple windows on, requests for a new window reach onCreateWindow in
        // chromeClient, which creates one only when supportMultiWindow is true.
        WebSetting.setSupportMultipleWindows(true);  // 支持多窗口
        WebSetting.setLoadWithOverviewMode(true);   //设置webview加载的页面的模式，也设置为true
        WebSetting.setAppCacheEnabled(true);  //是否使用缓存
        WebSetting.setDatabaseEnabled(true);  //开启数据库存储
        WebSetting.setDomStorageEnabled(true);  // 开启 DOM storage API 功能
        WebSetting.setGeolocationEnabled(true);                                           //启用地理定位
        WebSetting.setAppCacheMaxSize(Long.MAX_VALUE); //设置应用缓存的最大容量
        WebSetting.setPluginState(WebSettings.PluginState.ON_DEMAND); //支持插件
        WebSetting.setRenderPriority(WebSettings.RenderPriority.HIGH); //设置渲染的优先级
        WebSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);  //不使用缓存
    }

    private WebChromeClient chromeClient = new WebChromeClient() {
        IX5WebChromeClient.CustomViewCallback customViewCallback;
        View customView, originalView;

        @Override
        public void onHideCustomView() {
            // The callback is cleared after use so a second hide does not notify it twice.
            if (customViewCallback != null) {
                customViewCallback.onCustomViewHidden();
                customViewCallback = null;
            }
            if (customView != null) {
                ViewGroup parent = (ViewGroup) customView.getParent();
                // Puts originalView back in the parent that held customView.
                parent.removeView(customView);
                parent.addView(originalView);
            }
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            // Opens a picker for any file type. The result goes to the host Activity's
            // onActivityResult under FILE_CHOOSER_REQUEST_CODE, which hands it to onFileChosen,
            // so getContext() must be an Activity or the cast throws.
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            ((Activity) getContext()).startActivityForResult(Intent.createChooser(i, "choose files"), FILE_CHOOSER_REQUEST_CODE);
            // The picker result arrives later through onActivityResult, so storing the callback
            // after starting the picker still comes before onFileChosen reads it.
            uploadMessage = uploadMsg;
        }

        @Override
        public boolean onCreateWindow(WebView arg0, boolean arg1, boolean arg2, Message arg3) {
            if (supportMultiWindow) {
                // The transport in the message carries the new view back: setWebView followed by
                // sendToTarget hands childWebView to the engine, which loads the new window's page
                // into it.
                WebView.WebViewTransport transport = (WebView.WebViewTransport) arg3.obj;
                WebView childWebView = new WebView(getContext()) {
                    @Override
                    protected void onDraw(Canvas canvas) {
                        super.onDraw(canvas);
                        Paint paint = new Paint();
                        paint.setColor(Color.GREEN);
                        paint.setTextSize(15);
                        canvas.drawText("新建窗口", 10, 10, paint);
                    }
                };
                childWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        view.loadUrl(url);
                        return true;
                    }
                });
                // The child is a 400 by 600 pixel view centred inside this one, drawn over the
                // parent page.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(400, 600);
                params.gravity = Gravity.CENTER;
                X5WebView.this.addView(childWebView, params);
                transport.setWebView(childWebView);
                arg3.sendToTarget();
            }
            // Returning false tells the engine that no window was created for the request.
            return supportMultiWindow;
        }

        @Override
        public void onReceivedTitle(WebView arg0, String arg1) {
            super.onReceivedTitle(arg0, arg1);
            if (titleView != null) {
                titleView.setText(arg1);
            }
        }

        //加载进度回调
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (progressBar != null) {
                // At 100 the bar is filled, then hidden 500 ms later so the full bar shows
                // briefly; any other value only moves the bar.
                if (newProgress == 100) {
                    progressBar.setProgress(newProgress);
                    // The runnable reads the progressBar field when it runs, not when it is
                    // posted.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.setVisibility(GONE);
                        }
                    }, 500);
                } else {
                    progressBar.setProgress(newProgress);
                }
            }
        }
    };

    /**
     * Optional; every use of titleView checks for null, so passing null stops title updates.
     */
    public void setTitleView(TextView titleView) {
        this.titleView = titleView;
    }

    /**
     * Optional; set it before loading so onPageStarted and onProgressChanged can show and fill it.
     */
    public void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    /**
     * Hands the page the file picked under FILE_CHOOSER_REQUEST_CODE, or null when none was.
     */
    public void onFileChosen(int resultCode, Intent data) {
        // Without a pending callback this does nothing; otherwise a cancelled pick or missing data
        // sends null, telling the page nothing was chosen, and the callback is then cleared.
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(resultCode == Activity.RESULT_OK && data != null ? data.getData() : null);
            uploadMessage = null;
        }
    }

}
