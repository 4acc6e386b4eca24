// Stand-in for Alipay tscenter device-risk RPC models (not served): request for the app-list
// command.
package com.alipay.tscenter.biz.rpc.vkeydfp.request;

public class AppListCmdRequest {
    public String os;
    public String apdid;
    public String userId;
    public String token;
}
