/*
 * Static helpers that pass a request to the shared RequestClient, adding a device id from
 * AppInfoUtils as the app id. send returns the response string directly, while sendAsync hands the
 * outcome to a ResultCallback. getAppId ignores its context.
 */
package dw;

import android.content.Context;

import app.util.AppInfoUtils;

import dd.RequestClient;

public class RequestFacade {
	public static String getAppId(Context context) {
		return AppInfoUtils.getDeviceUid();
	}

	public static String send(String url, String st, Context context) {
		return RequestClient.getInstance(context).send(url, st, getAppId(context));
	}

	public static void sendAsync(String url, String st, Context context, ResultCallback callback) {
		RequestClient.getInstance(context).sendAsync(url, st, getAppId(context), callback);
	}

}
