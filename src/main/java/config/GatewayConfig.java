/*
 * Supplies the fixed gateway address for device-risk RPC calls.
 */
package config;

/**
 * 设备风险RPC网关地址
 */
public class GatewayConfig {
    private static final String GATEWAY = "https://mobilegw.alipay.com/mgw.htm";

    public static String getGateway() {
        return GATEWAY;
    }
}
