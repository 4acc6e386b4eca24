// Stand-in for Alipay tscenter device-risk RPC models (not served): a device data report; only
// passed through by the app.
package com.alipay.tscenter.biz.rpc.vkeydfp.request;

public class DeviceDataReportRequest {
}
