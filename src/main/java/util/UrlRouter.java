package util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.util.AppInfoUtils;

/**
 * 判断链接能否在应用内打开（tortevio:// 路由由清单中的页面声明）
 */
public class UrlRouter {

    /**
     * True when a screen of this app declares the link, so startActivity with ACTION_VIEW on it
     * will not fail.
     */
    public static boolean canRoute(Activity activity, String url) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setPackage(activity.getPackageName());
        return intent.resolveActivity(activity.getPackageManager()) != null;
    }

    public static boolean canHandle(Activity activity, String url) {
        return canRoute(activity, url);
    }

    public static boolean isAppInstalled(String packageName) {
        return AppInfoUtils.isAppInstalled(packageName);
    }
}
