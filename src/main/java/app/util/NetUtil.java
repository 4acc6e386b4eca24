/*
 * Network helpers built on a static Context that setContext supplies. The first two report
 * connectivity through ConnectivityManager, and postJson sends JSON over the Apache HttpClient.
 * isNetworkAvailable and getNetworkStatus only read connection state. postJson gets a new client
 * from createHttpClient for each request and shuts that client's connection manager down
 * afterwards.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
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
import org.apache.http.util.EntityUtils;

public class NetUtil {
    /**
     * Shared by all static methods; isNetworkAvailable treats null as no network, but
     * getNetworkStatus dereferences it without a check, so setContext must run first.
     */
    private static Context context;

    public static void setContext(Context context) {
        NetUtil.context = context;
    }

    /**
     * 判断网络连接是否可用
     */
    public static boolean isNetworkAvailable() {
        // Scans every network the system reports and returns true if one with type name WIFI or
        // MOBILE is connected; networks with other type names do not count, and with no context
        // the result is false.
        boolean boolean2G = false;
        boolean boolWifi = false;
        boolean result = false;
        if (context != null) {
            ConnectivityManager conn = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] net = conn.getAllNetworkInfo();
            int len = net.length;
            for (int index = 0; index < len; index++) {
                String typeName = net[index].getTypeName();
                if (typeName.equalsIgnoreCase("WIFI")
                        && net[index].isConnected()) {
                    boolWifi = true;
                }
                if (typeName.equalsIgnoreCase("MOBILE")
                        && net[index].isConnected()) {
                    boolean2G = true;
                }
            }
            result = boolean2G || boolWifi;
        }

        return result;
    }

    public static byte[] postJson(String uri, String jsonPostData) {
        byte[] result = null;

        // A null or empty uri returns null before any client is created.
        if (uri == null || uri.length() == 0)
            return result;

        HttpResponse resp = null;
        HttpClient client = createHttpClient();

        HttpPost httpPost = new HttpPost(uri);

        try {
            // The body is encoded as UTF-8 and sent with JSON Accept and Content-type headers.
            StringEntity se = new StringEntity(jsonPostData, "UTF-8");
            httpPost.setEntity(se);
            httpPost.setHeader("Accept", "application/json");
            httpPost.setHeader("Content-type", "application/json");

            resp = client.execute(httpPost);
            // Only status 200 yields bytes; any other status, such as 201 or 404, returns null
            // just as an exception does, so callers cannot tell these cases apart.
            if (resp.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                HttpEntity ent = resp.getEntity();
                result = EntityUtils.toByteArray(ent);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Each call owns its client, so shutting its connection manager down here releases
            // connections after both success and failure.
            client.getConnectionManager().shutdown();
        }

        return result;
    }

    private static HttpClient createHttpClient() {
        DefaultHttpClient client = null;
        try {
            // Maps http to port 80 with plain sockets and https to port 443 with the library's
            // default SSL socket factory, under a thread-safe connection manager using HTTP/1.1
            // and UTF-8 content.
            SSLSocketFactory sf = SSLSocketFactory.getSocketFactory();

            HttpParams params = new BasicHttpParams();
            HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
            HttpProtocolParams.setContentCharset(params, "UTF-8");

            SchemeRegistry registry = new SchemeRegistry();
            registry.register(new Scheme("http", PlainSocketFactory
                    .getSocketFactory(), 80));
            registry.register(new Scheme("https", sf, 443));

            ClientConnectionManager ccm = new ThreadSafeClientConnManager(
                    params, registry);

            client = new DefaultHttpClient(ccm, params);
        } catch (Exception e) {
            // If building the configured client throws, a plain default client without these
            // parameters is returned instead, so a client is still handed back.
            client = new DefaultHttpClient();
        }

        return client;
    }

    public static String getNetworkStatus() {
        // This no-connection text is returned when there is no connectivity service or no
        // available active network. It is also returned when neither Wi-Fi nor mobile is connected
        // or connecting.
        String netType = "没有网络连接";
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            netType = "没有网络连接";
        } else {
            NetworkInfo activeNetworkInfo = connectivityManager
                    .getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
                NetworkInfo networkInfo = connectivityManager
                        .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if (networkInfo != null) {
                    NetworkInfo.State nwState = networkInfo.getState();
                    if (nwState != null
                            && (nwState == NetworkInfo.State.CONNECTED || nwState == NetworkInfo.State.CONNECTING)) {
                        // Wi-Fi that is connected or still connecting returns at once, before the
                        // mobile network is examined.
                        return "";
                    }
                }

                networkInfo = connectivityManager
                        .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if (networkInfo != null) {
                    NetworkInfo.State nwState = networkInfo.getState();
                    String nwSubTypeName = networkInfo.getSubtypeName();
                    if (nwState != null
                            && (nwState == NetworkInfo.State.CONNECTED || nwState == NetworkInfo.State.CONNECTING)) {
                        // The subtype is read from the active network, not from the mobile
                        // NetworkInfo fetched above. The cases group GPRS, CDMA, EDGE, 1xRTT and
                        // iDEN; then the EVDO, UMTS and HSPA family; then LTE.
                        switch (activeNetworkInfo.getSubtype()) {
                            case TelephonyManager.NETWORK_TYPE_GPRS:
                            case TelephonyManager.NETWORK_TYPE_CDMA:
                            case TelephonyManager.NETWORK_TYPE_EDGE:
                            case TelephonyManager.NETWORK_TYPE_1xRTT:
                            case TelephonyManager.NETWORK_TYPE_IDEN:
                                netType = "";
                                break;
                            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                            case TelephonyManager.NETWORK_TYPE_UMTS:
                            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                            case TelephonyManager.NETWORK_TYPE_HSDPA:
                            case TelephonyManager.NETWORK_TYPE_HSPA:
                            case TelephonyManager.NETWORK_TYPE_HSUPA:
                            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                            case TelephonyManager.NETWORK_TYPE_EHRPD:
                            case TelephonyManager.NETWORK_TYPE_HSPAP:
                                netType = "";
                                break;
                            case TelephonyManager.NETWORK_TYPE_LTE:
                                netType = "";
                                break;
                            default:
                                // Subtypes not listed above land here and are told apart by the
                                // mobile subtype name, for example TD-SCDMA.
                                if (nwSubTypeName.equalsIgnoreCase("TD-SCDMA")
                                        || nwSubTypeName
                                        .equalsIgnoreCase("")
                                        || nwSubTypeName
                                        .equalsIgnoreCase("")) {
                                    netType = "";
                                } else {
                                    netType = "";
                                }
                                break;
                        }
                    }
                }
            }
        }
        return netType;
    }
}
