// Stand-in for Alipay tscenter device-risk RPC models (not served): result of a device data
// report.
package com.alipay.tscenter.biz.rpc.vkeydfp.result;

public class DeviceDataReportResult {
    public boolean success;
    public String resultCode;
}
