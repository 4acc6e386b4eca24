/*
 * Resolves a device ID by trying sources in order: IdSource, then the config token, then settings,
 * then the fallback provider. Before any lookup it saves the caller's utdid, tid and userId. The
 * class-level synchronized lock makes concurrent calls run one at a time.
 */
package app.device;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import util.StringUtils;
import s.SettingsReader;
import w.ConfigReader;
import w.IdSource;
import w.TokenInfo;
import x.FallbackIdProvider;
import y.StoreManager;

/**
 * 设备ID提供类
 * 集中处理设备ID的获取逻辑
 */
public final class DeviceIdProvider {
    
    /**
     * 解析设备ID
     * @param context 上下文
     * @param params 用于存储ID的参数Map
     * @return 设备ID
     */
    public static synchronized String resolveDeviceId(Context context, Map<String, String> params) {
        // 将传入的ID写入存储，缺失的以空字符串代替
        Map<String, String> cachePayload = new HashMap<>();
        // Missing keys become empty strings, so the saved map always holds all three keys.
        cachePayload.put("utdid", StringUtils.getOrDefault(params, "utdid", ""));
        cachePayload.put("tid", StringUtils.getOrDefault(params, "tid", ""));
        cachePayload.put("userId", StringUtils.getOrDefault(params, "userId", ""));
        // The save runs on every call, whichever source ends up supplying the ID.
        StoreManager.getInstance(context).save(cachePayload);
        
        // 首先从ID来源获取
        String deviceId = IdSource.getId();
        
        // 如果为空，尝试从配置读取
        if (StringUtils.isEmpty(deviceId)) {
            TokenInfo tokenInfo = ConfigReader.read(context);
            // A null TokenInfo and an empty token both fall through to the settings lookup.
            if (tokenInfo != null && !StringUtils.isEmpty(tokenInfo.token)) {
                deviceId = tokenInfo.token;
            } else {
                // 否则从设置读取，仍为空则使用备用来源
                deviceId = SettingsReader.readDeviceId(context);
                if (StringUtils.isEmpty(deviceId)) {
                    // The fallback result is returned as is, with no further emptiness check.
                    deviceId = FallbackIdProvider.getDeviceId(context);
                }
            }
        }
        
        return deviceId;
    }
}
