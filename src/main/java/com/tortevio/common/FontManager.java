/*
 * Loads three typefaces from the app's asset fonts folder on first request and caches each in a
 * static field, so later calls reuse the same Typeface. When the activity is null the result is
 * null and is not kept, so the next call with an activity tries the load again.
 */
package com.tortevio.common;

import android.app.Activity;
import android.graphics.Typeface;

public class FontManager {

    private static Typeface zhunFont = null;
    private static Typeface xhkFont = null;
    private static Typeface hysFont = null;

    public static Typeface getZhunFont(Activity activity) {
        if (zhunFont == null) {
            zhunFont = loadFont(activity, "fonts/FZLTZhunH_GB_YS.ttf");
        }
        return zhunFont;
    }

    public static Typeface getXhkFont(Activity activity) {
        if (xhkFont == null) {
            xhkFont = loadFont(activity, "fonts/FZLTXHK-GBK_YS.ttf");
        }
        return xhkFont;
    }

    public static Typeface getHysFont(Activity activity) {
        if (hysFont == null) {
            hysFont = loadFont(activity, "fonts/FZLTHYS-GBK_YS.ttf");
        }
        return hysFont;
    }

    private static Typeface loadFont(Activity activity, String fontPath) {
        Typeface font = null;
        if (activity != null && fontPath != null) {
            font = Typeface.createFromAsset(activity.getAssets(), fontPath);
        }
        return font;
    }

}
