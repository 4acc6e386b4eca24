package risk.device;

import com.alipay.tscenter.biz.rpc.vkeydfp.request.DeviceDataReportRequest;
import com.alipay.tscenter.biz.rpc.vkeydfp.result.AppListResult;
import com.alipay.tscenter.biz.rpc.vkeydfp.result.DeviceDataReportResult;

/**
 * 设备风险服务
 *
 */
public interface DeviceRiskService {

	/**
	 * 验证用户所拥有的token的合法性  true:合法  false: 不合法
	 * @param token
	 */
	public boolean verifyToken(String token);
	
	/**
	 * 上报静态数据
	 */
	public DeviceDataReportResult reportDeviceData(DeviceDataReportRequest request);
	
	/**
	 * 获取appList数据
	 */
	public AppListResult getAppList(String os, String uid,String token, String apdid);
	
}
