package devicerpc;

import com.alipay.tscenter.biz.rpc.vkeydfp.request.DeviceDataReportRequest;
import com.alipay.tscenter.biz.rpc.vkeydfp.result.DeviceDataReportResult;

/**
 * RPC facade: upload of the static device data.
 */
public interface DeviceDataReportRpc {
    DeviceDataReportResult reportStaticData(DeviceDataReportRequest request);
}
