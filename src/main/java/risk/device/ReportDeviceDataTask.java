/*
 * Performs one static-data report RPC on a worker thread and places the outcome in the shared
 * lastReportResult field of DeviceRiskServiceImpl.
 */
package risk.device;

import com.alipay.tscenter.biz.rpc.vkeydfp.request.DeviceDataReportRequest;
import com.alipay.tscenter.biz.rpc.vkeydfp.result.DeviceDataReportResult;

import util.LogUtils;

/**
 * 上报静态数据
 *
 */
final class ReportDeviceDataTask implements Runnable {

	final DeviceRiskServiceImpl service;
	final DeviceDataReportRequest request;
	
	ReportDeviceDataTask(DeviceRiskServiceImpl service_, DeviceDataReportRequest request_) {
		service = service_;
		request = request_;
	}

	@Override
	public final void run() {

		try {
			DeviceRiskServiceImpl.lastReportResult = service.reportRpc.reportStaticData(request);
			
		} catch(Throwable e) {
			// On any Throwable, the task stores a failed result whose resultCode contains the
			// stack trace. The polling loop then ends right away instead of waiting the full five
			// minutes.
			DeviceRiskServiceImpl.lastReportResult = new DeviceDataReportResult();
			DeviceRiskServiceImpl.lastReportResult.success = false;
			DeviceRiskServiceImpl.lastReportResult.resultCode = "static data rpc upload error, " + LogUtils.getStackTraceString(e);
			LogUtils.getStackTraceString(e);
		}

	}
}
