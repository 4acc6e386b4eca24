package app.util;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片保存工具
 */
public class BitmapUtils {
    private static final String TAG = BitmapUtils.class.getSimpleName();

    /**
     * Writes the bitmap to external storage under the given file name, as JPEG when the name ends
     * with .jpg or .jpeg and as PNG otherwise. Returns null when the bitmap is null or cannot be
     * written.
     */
    public static File saveBitmap(Bitmap bitmap, String fileName) {
        if (bitmap == null || fileName == null) {
            return null;
        }
        File file = new File(Environment.getExternalStorageDirectory(), fileName);
        String lowerName = fileName.toLowerCase();
        Bitmap.CompressFormat format = lowerName.endsWith(".jpg") || lowerName.endsWith(".jpeg")
                ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG;
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            if (!bitmap.compress(format, 100, out)) {
                return null;
            }
            out.flush();
        } catch (IOException e) {
            FileLogger.getInstance().logException(TAG, e);
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    FileLogger.getInstance().logException(TAG, e);
                }
            }
        }
        return file;
    }
}
