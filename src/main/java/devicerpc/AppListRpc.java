package devicerpc;

import com.alipay.tscenter.biz.rpc.vkeydfp.request.AppListCmdRequest;
import com.alipay.tscenter.biz.rpc.vkeydfp.result.AppListCmdResult;

/**
 * RPC facade: which installed apps the device should report.
 */
public interface AppListRpc {
    AppListCmdResult getAppListCmd(AppListCmdRequest request);
}
