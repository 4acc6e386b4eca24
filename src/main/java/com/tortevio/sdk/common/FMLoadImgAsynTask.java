package com.tortevio.sdk.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import app.util.FileLogger;

import com.tortevio.base.ui.widget.view.FMRoundImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 后台下载一张图片并显示到圆形头像上；下载失败时头像保持原样。
 */
public class FMLoadImgAsynTask extends AsyncTask<String, Void, Bitmap> {
    private static final String TAG = FMLoadImgAsynTask.class.getSimpleName();
    private final FMRoundImageView imageView;

    public FMLoadImgAsynTask(FMRoundImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    protected Bitmap doInBackground(String... urls) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(urls[0]).openConnection();
            InputStream in = connection.getInputStream();
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            FileLogger.getInstance().logException(TAG, e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
