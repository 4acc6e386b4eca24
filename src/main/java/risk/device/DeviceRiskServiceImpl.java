/*
 * A lazily created singleton that builds three RPC proxies against the gateway from GatewayConfig.
 * The field named appListRpc holds the TokenRpc proxy that verifyToken uses. reportDeviceData
 * starts a ReportDeviceDataTask on a new thread and polls the shared static lastReportResult every
 * 50 ms.
 */
package risk.device;

import android.content.Context;

import config.GatewayConfig;
import devicerpc.AppListRpc;
import devicerpc.DeviceDataReportRpc;
import tokenrpc.TokenRpc;
import util.LogUtils;
import util.StringUtils;

import com.alipay.android.phone.mrpc.core.g_2;
import com.alipay.android.phone.mrpc.core.l_2;
import com.alipay.android.phone.mrpc.core.v_2;
import com.alipay.tscenter.biz.rpc.vkeydfp.request.AppListCmdRequest;
import com.alipay.tscenter.biz.rpc.vkeydfp.request.DeviceDataReportRequest;
import com.alipay.tscenter.biz.rpc.vkeydfp.result.AppListCmdResult;
import com.alipay.tscenter.biz.rpc.vkeydfp.result.AppListResult;
import com.alipay.tscenter.biz.rpc.vkeydfp.result.DeviceDataReportResult;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceRiskServiceImpl implements DeviceRiskService {
	private static DeviceRiskServiceImpl instance = null;

	/**
	 * Written by the worker thread and read by the polling thread; volatile makes each write
	 * visible to the loop.
	 */
	static volatile DeviceDataReportResult lastReportResult;

	private Context context = null;
	private g_2 mrpcService = null;

	private TokenRpc appListRpc = null;
	DeviceDataReportRpc reportRpc = null;
	private AppListRpc appListCmdRpc = null;

	private DeviceRiskServiceImpl(Context context) {
		this.context = context;

		// If setup fails, the error is logged and the proxy fields stay null. verifyToken and
		// reportDeviceData then return false or null.
		try {
			// 配置初始化
			l_2 rpcConfig = new l_2();
			rpcConfig.a = GatewayConfig.getGateway();

			mrpcService = new v_2(context);

			// 初始化token校验服务
			appListRpc = mrpcService.a(TokenRpc.class, rpcConfig);
			// 初始化设备数据上报服务
			reportRpc = mrpcService.a(DeviceDataReportRpc.class, rpcConfig);
			// 初始化appList服务
			appListCmdRpc = mrpcService.a(AppListRpc.class, rpcConfig);

		} catch(Exception e) {
			LogUtils.logException(e);
		}
	}

	/**
	 * Synchronized so that only one instance is ever built; the context from the first call is the
	 * one that is kept.
	 */
	public synchronized static DeviceRiskServiceImpl getInstance(Context context) {

		if(instance == null) {
			instance = new DeviceRiskServiceImpl(context);
		}

		return instance;
	}


	@Override
	public AppListResult getAppList(String os, String uid,String token, String apdid) {
		AppListCmdResult result = null;
		try {
			AppListCmdRequest req = new AppListCmdRequest();
			req.os = os;
			req.apdid = apdid;
			req.userId = uid;
			req.token = token;
			result = appListCmdRpc.getAppListCmd(req);
		} catch(Exception e) {

		}
		return result;
	}

	/**
	 * Synchronized because every report call shares one static result slot.
	 */
	@Override
	public synchronized DeviceDataReportResult reportDeviceData(final DeviceDataReportRequest request) {
		if(reportRpc != null) {
			try {
				// Cleared first so that the loop waits for this call's result.
				lastReportResult = null;
				(new Thread(new ReportDeviceDataTask(this, request))).start();

				// 最多等待5分钟
				int timer = 6 * 50 * 1000;
				// The timer starts at 300000 ms, giving about 6000 sleeps of 50 ms. If nothing
				// arrives within roughly five minutes, the method returns null.
				while(lastReportResult == null && timer >= 0) {
					Thread.sleep(50);
					timer -= 50;
				}

			} catch(Exception e) {
				LogUtils.logException(e);
			}
		}
		return lastReportResult;
	}

	@Override
	public boolean verifyToken(String token) {
		boolean exist = false;

		if(StringUtils.isEmpty(token)) {
			return false;
		}

		if(appListRpc != null) {
			String result = null;
			try {
				result = appListRpc.verifyToken(StringUtils.toRpcParam(token));
			} catch(Exception e) {

			}
			if(!StringUtils.isEmpty(result)) {
				try {
					JSONObject object = new JSONObject(result);
					// A missing success key throws a JSONException, which is logged, and the
					// result stays false.
					exist = (Boolean) object.get("success");
				} catch(JSONException e) {
					LogUtils.logException(e);
				}
			}
		}
		return exist;
	}

}
