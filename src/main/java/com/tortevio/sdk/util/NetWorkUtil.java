/*
 * Checks connectivity and sends JSON over HTTP POST. isNetworkAvailable reads the system
 * connectivity service through the Context stored by init, so it returns false until init has been
 * called. httpPost builds a new Apache HttpClient for every call, returns the response body only
 * for status 200 and shuts the client down afterwards, so no connections are reused between calls.
 */
package com.tortevio.sdk.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public class NetWorkUtil {

    /**
     * Static, so the given Context is held for as long as the class stays loaded.
     */
    private static Context mContext = null;

    public static void init(Context context) {
        mContext = context;
    }

    /**
     * True when any network whose type name is WIFI or MOBILE, in any letter case, is connected;
     * other network types do not count.
     */
    public static boolean isNetworkAvailable() {
        boolean flag = false;
        if (mContext != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) mContext
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] mNetworkInfo = mConnectivityManager.getAllNetworkInfo();
            boolean wifi = false;
            boolean mobile = false;
            for (NetworkInfo info : mNetworkInfo) {
                String name = info.getTypeName();
                if (name.equalsIgnoreCase("WIFI") && info.isConnected()) {
                    wifi = true;
                }
                if (name.equalsIgnoreCase("MOBILE") && info.isConnected()) {
                    mobile = true;
                }
            }
            if (wifi || mobile) {
                flag = true;
            }
        }
        return flag;
    }

    /**
     * A null or empty url returns null without sending any request; any status other than 200,
     * such as 204, and any exception also give null.
     */
    public static byte[] httpPost(String url, String json) {

        byte[] resultArray = null;
        if (null == url || url.length() == 0) {
            return resultArray;
        }

        HttpClient client = getNewHttpClient();
        HttpPost post = new HttpPost(url);
        try {
            // Encoded as UTF-8, matching the charset set in the client params.
            HttpEntity e = new StringEntity(json, HTTP.UTF_8);
            post.setEntity(e);
            post.setHeader("Accept", "application/json");
            post.setHeader("Content-type", "application/json");
            // Blocks the calling thread until the response arrives.
            HttpResponse response = client.execute(post);
            if (response.getStatusLine().getStatusCode() == 200) {
                // The body is read fully here, before the finally block shuts down the connection
                // manager and closes the connection.
                resultArray = EntityUtils.toByteArray(response.getEntity());
            } else {
                resultArray = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            client.getConnectionManager().shutdown();
        }

        return resultArray;
    }

    /**
     * Sets up HTTP/1.1 with UTF-8 content, plain sockets on port 80 and the default SSL factory on
     * 443, over a thread-safe connection manager; if setup throws, a default client without these
     * params is returned instead.
     */
    private static HttpClient getNewHttpClient() {
        try {
            SSLSocketFactory sf = SSLSocketFactory.getSocketFactory();

            HttpParams params = new BasicHttpParams();
            HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
            HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);

            SchemeRegistry registry = new SchemeRegistry();
            registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
            registry.register(new Scheme("https", sf, 443));

            ClientConnectionManager ccm = new ThreadSafeClientConnManager(params, registry);

            return new DefaultHttpClient(ccm, params);
        } catch (Exception e) {
            return new DefaultHttpClient();
        }
    }
}
