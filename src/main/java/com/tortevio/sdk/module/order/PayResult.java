/*
 * Parses the raw payment result string into its resultStatus and result values. Other keys such as
 * memo are ignored, and a null or empty input leaves both values null.
 */
package com.tortevio.sdk.module.order;

import android.text.TextUtils;

/**
 * 支付宝 PayTask.pay 返回的结果串，形如 resultStatus={9000};memo={...};result={...}。
 * resultStatus: 9000 成功，8000 确认中，6001 用户取消，其他为失败（见 NetParams.PayResult）。
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        // 只在 "}" 之后的分号处切分，值里的分号不影响解析
        for (String resultParam : rawResult.split("(?<=\\});")) {
            if (resultParam.startsWith("resultStatus={")) {
                resultStatus = getValue(resultParam, "resultStatus");
            } else if (resultParam.startsWith("result={")) {
                result = getValue(resultParam, "result");
            }
        }
    }

    private String getValue(String content, String key) {
        // For example, "resultStatus={9000}" skips the 14 characters of "resultStatus={" (key
        // length 12 plus "=" and "{") and drops the closing brace, giving 9000.
        int end = content.endsWith("}") ? content.length() - 1 : content.length();
        return content.substring(key.length() + 2, end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
