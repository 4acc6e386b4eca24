/*
 * Holds a banner's caption as an observable field and its link URL, and opens that URL with a view
 * intent when the banner is clicked. The image width is computed once, at construction, from the
 * screen width.
 */
package app.viewmodel;

import android.content.Intent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.net.Uri;
import android.view.View;

import app.image.ScreenUtil;
import app.util.AppInfoUtils;

public class BannerItemViewModel {
    private String url = null;
    public ObservableField<String> text = new ObservableField<String>();
    // 图片宽度为屏幕宽度的3/4
    public ObservableInt imageWidth = new ObservableInt(ScreenUtil.getScreenWidth(AppInfoUtils.appContext) * 3 / 4);

    public void setText(String text) {
        this.text.set(text);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void openUrl(View view) {
        // A null, empty or whitespace-only URL makes the click do nothing.
        if (url != null && url.trim().length() > 0) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent();
            intent.setAction( Intent.ACTION_VIEW);
            intent.setData(uri);
            // Started from the application context rather than an Activity, which is why NEW_TASK
            // is added.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppInfoUtils.appContext.startActivity(intent);
        }
    }
}
