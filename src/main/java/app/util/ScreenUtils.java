/*
 * Reads the default display's metrics through the window service to report screen width, height
 * and density, and converts dp to pixels. Each call fetches fresh metrics rather than caching
 * them.
 */
package app.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class ScreenUtils {

    public static final int REFERENCE_WIDTH = 640;

    /**
     * 获取屏幕尺寸（依次）：屏幕宽度（px），屏幕高度（px），屏幕密度（densityDpi）
     */
    public static int[] getScreenSize(Context context) {

        // The order is width, height, densityDpi; if any lookup throws, the slots not yet filled
        // keep their initial 0.
        int[] screenSize = new int[3];
        try {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);

            screenSize[0] = dm.widthPixels;
            screenSize[1] = dm.heightPixels;
            screenSize[2] = dm.densityDpi;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return screenSize;
    }

    /**
     * 获取屏幕宽度（px）
     */
    public static int getScreenWidth(Context context) {

        // Unlike getScreenSize, this method and the ones below let a failing lookup throw to the
        // caller.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics displaymetrics = new DisplayMetrics();
        display.getMetrics(displaymetrics);
        return displaymetrics.widthPixels;

    }

    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics displaymetrics = new DisplayMetrics();
        display.getMetrics(displaymetrics);

        return displaymetrics.heightPixels;
    }

    /**
     * Return the pixel of dp.
     */
    public static int dpToPx(Context context, float dp) {

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics displaymetrics = new DisplayMetrics();
        display.getMetrics(displaymetrics);
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: density 2.0
        // and 10.3 dp give 21.1, which becomes 21.
        return (int) (displaymetrics.density * dp + 0.5f);
    }
}
