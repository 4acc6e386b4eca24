// Stand-in for Alipay tscenter device-risk RPC models (not served): app-list result.
package com.alipay.tscenter.biz.rpc.vkeydfp.result;

public class AppListResult {
}
