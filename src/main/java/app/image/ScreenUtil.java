/*
 * Static helpers for screen metrics, unit conversion and width-based image URL suffixes. Width,
 * height, density and size all read one DisplayMetrics, which the first call with a non-null
 * context fills and later calls reuse, so they return -1 only while no context has filled it. init
 * stores the suffix for the screen width in imageSuffix, which getImageSuffix returns; before init
 * it holds the 1200 default. The unit conversion and status bar helpers read the passed context's
 * resources directly and leave the cache alone.
 */
package app.image;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ScreenUtil {
    /**
     * The cache is filled by the first getDisplayMetrics call that has a non-null context. Later
     * calls ignore their context.
     */
    private static DisplayMetrics displayMetrics;

    /**
     * Suffix for the whole screen; it starts at the largest size, so getImageSuffix still returns
     * a suffix if init was never called.
     */
    private static String imageSuffix = "@!1200wp";


    public static void init(Context context){
         // With a null context and an empty cache the width is -1, so the default @!1200wp is
         // stored.
         imageSuffix= getImageSuffixForWidth(getScreenWidth(context));

    }

    /**
     * 返回屏幕分辨率宽度对应的后缀
     * @return
     */
    public static String getImageSuffix(){
        return imageSuffix;
    }

    /**
     * 获取不同图片分辨率的后缀
     * @param width 宽度
     * @return
     */
    public static String getImageSuffixForWidth(int width){
        // The ranges are 1 to 199 for @!200wp, 200 to 500 for @!400wp, 501 to 900 for @!800wp and
        // above 900 for @!1200wp. Zero and negative widths, such as an unmeasured view or missing
        // metrics, keep the @!1200wp default; 720 gives @!800wp.
        String imageSuffix = "@!1200wp";
        if(width>0 && width<200){
            imageSuffix = "@!200wp";
        }else if(width>=200 && width<=500){
            imageSuffix = "@!400wp";
        }else if(width>500 && width<=900){
            imageSuffix = "@!800wp";
        }else if(width>900){
            imageSuffix = "@!1200wp";
        }
        return imageSuffix;
    }


    /**
     * 
     * @Description:获取屏幕的像素密度dpi
     * @return int    
     */
    public static int getDensityDpi(Context context)
    {
        DisplayMetrics displayMetrics = null;

        // Uses the cache when it is filled; otherwise getDisplayMetrics builds and stores it, so
        // the context matters only until the first successful call.
        if (ScreenUtil.displayMetrics == null)
        {
            displayMetrics = getDisplayMetrics(context);
        }
        else
        {
            displayMetrics = ScreenUtil.displayMetrics;
        }

        // -1 means no context has yet been able to fill the cache.
        return null == displayMetrics ? -1 : displayMetrics.densityDpi;
    }

    /**
     * 
     * @Description: 获取屏幕宽度
     * @return int    
     */
    public static int getScreenWidth(Context context)
    {
        DisplayMetrics displayMetrics = null;

        // Same cache lookup as getDensityDpi.
        if (ScreenUtil.displayMetrics == null)
        {
            displayMetrics = getDisplayMetrics(context);
        }
        else
        {
            displayMetrics = ScreenUtil.displayMetrics;
        }

        return null == displayMetrics ? -1 : displayMetrics.widthPixels;
    }

    /**
     * 
     * @Description: 获取屏幕高度
     * @return int    
     */
    public static int getScreenHeight(Context context)
    {
        DisplayMetrics displayMetrics = null;

        // Same cache lookup as getDensityDpi.
        if (ScreenUtil.displayMetrics == null)
        {
            displayMetrics = getDisplayMetrics(context);
        }
        else
        {
            displayMetrics = ScreenUtil.displayMetrics;
        }

        return null == displayMetrics ? -1 : displayMetrics.heightPixels;
    }

    public static int[] getScreenSize(Context context)
    {
        // Builds the cache from the context when no earlier call has filled it.
        DisplayMetrics displayMetrics = ScreenUtil.displayMetrics == null
                ? getDisplayMetrics(context) : ScreenUtil.displayMetrics;
        // The array order is width, height, densityDpi, and all three are -1 when no metrics
        // exist.
        if (null == displayMetrics)
        {
            return new int[] { -1, -1, -1 };
        }
        return new int[] { displayMetrics.widthPixels,
                displayMetrics.heightPixels, displayMetrics.densityDpi };
    }

    /**
     * 
     * @Description: 获取DisplayMetrics，用于处理图片大小
     * @param context
     * @return DisplayMetrics    
     */
    private static DisplayMetrics getDisplayMetrics(Context context)
    {
        // Writes the static cache, not a local; a null context leaves the cache as it was and
        // returns it, which may be null.
        if (null != context)
        {
            WindowManager wm = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);
            displayMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(displayMetrics);
        }

        return displayMetrics;
    }

    /** 
     * 根据手机的分辨率从 px(像素) 的单位 转成为 sp  
     */  
   public static int px2sp(Context context, float pxValue) {  
      // Adding 0.5 before truncating rounds positive values to the nearest integer: 31 px at
      // scaledDensity 3 gives 10.33 + 0.5, so 10.
      final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;  
      return (int) (pxValue / fontScale + 0.5f);  
   }  
 
    /** 
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素) 
     */  
   public static int dp2px(Context context, float dpValue) {  
      final float scale = context.getResources().getDisplayMetrics().density; 

      // For example, 3 dp at density 1.5 gives 4.5 + 0.5 = 5.0, so 5 px.
      return (int) (dpValue * scale + 0.5f);  
   }  
 
    /** 
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp 
     */  
   public int px2dp(Context context, float pxValue) {  
      // Rounds the same way as dp2px: 45 px at density 3 gives 15.
      final float scale = context.getResources().getDisplayMetrics().density;  
      return (int) (pxValue / scale + 0.5f);  
   } 
   
    /**
     * 获取状态栏高度
     **/
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        if (null != context) {
            // Looks up the platform's status_bar_height dimen by name; an id of 0 means it was not
            // found, and 0 is returned.
            int resourceId = context.getResources().getIdentifier(
                    "status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = context.getResources().getDimensionPixelSize(
                        resourceId);
            }
        }
        return result;
    }

}
