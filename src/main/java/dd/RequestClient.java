package dd;

import android.content.Context;

import app.util.FileLogger;

import com.tortevio.sdk.common.TaskManager;

import dv.UrlFetcher;
import dw.ResultCallback;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts a text body to a URL, tagged with the caller's app id, and returns the reply text.
 */
public class RequestClient {
    private static final String TAG = RequestClient.class.getSimpleName();
    private static RequestClient instance;

    private RequestClient() {
    }

    public static synchronized RequestClient getInstance(Context context) {
        if (instance == null) {
            instance = new RequestClient();
        }
        return instance;
    }

    /**
     * Blocks until the reply is read; returns null when the request fails or the status is not 200.
     */
    public String send(String url, String body, String appId) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "text/plain; charset=UTF-8");
            if (appId != null) {
                connection.setRequestProperty("appId", appId);
            }
            OutputStream out = connection.getOutputStream();
            out.write(body == null ? new byte[0] : body.getBytes("UTF-8"));
            out.close();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                FileLogger.getInstance().logError(TAG, "status " + connection.getResponseCode() + " from " + url);
                return null;
            }
            return UrlFetcher.readText(connection.getInputStream());
        } catch (Exception e) {
            FileLogger.getInstance().logException(TAG, e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Sends on a TaskManager thread; the callback gets error code 0 and the reply, or -1 and null.
     */
    public void sendAsync(final String url, final String body, final String appId, final ResultCallback callback) {
        TaskManager.getInstance().submitTask(new Runnable() {
            @Override
            public void run() {
                String reply = send(url, body, appId);
                if (callback != null) {
                    callback.onResult(reply == null ? -1 : 0, reply);
                }
            }
        });
    }
}
