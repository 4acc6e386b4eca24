package dw;

import android.content.Context;

import dd.RequestClient;
import dg.AppInfo;

public class RequestFacade {
	public static String getAppId(Context context) {
		return AppInfo.getId(context);
	}

	public static String send(String url, String st, Context context) {
		return RequestClient.getInstance(context).send(url, st, getAppId(context));
	}

	public static void sendAsync(String url, String st, Context context, ResultCallback callback) {
		RequestClient.getInstance(context).sendAsync(url, st, getAppId(context), callback);
	}

}
