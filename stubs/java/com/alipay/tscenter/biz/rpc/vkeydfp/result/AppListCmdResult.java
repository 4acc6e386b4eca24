// Stand-in for Alipay tscenter device-risk RPC models (not served): result of the app-list
// command.
package com.alipay.tscenter.biz.rpc.vkeydfp.result;

public class AppListCmdResult extends AppListResult {
}
