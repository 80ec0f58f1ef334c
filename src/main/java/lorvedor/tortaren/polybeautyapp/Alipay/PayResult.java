/*
 * Parses the raw string returned by an Alipay payment call into status, result and memo fields.
 * The constructor splits the input on semicolons and cuts each piece at its first '='. It removes
 * one pair of surrounding braces from the value and keeps only the three known keys. toString
 * rebuilds the same layout.
 */
package lorvedor.tortaren.polybeautyapp.Alipay;

import android.text.TextUtils;

/**
 * 支付宝支付结果：解析 "resultStatus={9000};memo={...};result={...}"
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            // A null or empty input leaves all three fields null.
            return;
        }
        for (String resultParam : rawResult.split(";")) {
            // Pieces without '=' are skipped. For example, "resultStatus={9000}" gives the key
            // resultStatus and the value 9000.
            int index = resultParam.indexOf('=');
            if (index < 0) {
                continue;
            }
            String key = resultParam.substring(0, index).trim();
            String value = getValue(resultParam.substring(index + 1));
            if ("resultStatus".equals(key)) {
                resultStatus = value;
            } else if ("result".equals(key)) {
                result = value;
            } else if ("memo".equals(key)) {
                memo = value;
            }
        }
    }

    /** 去掉值两边的花括号 */
    private static String getValue(String content) {
        // Braces are stripped only when both are present, so "{9000" is returned unchanged.
        if (content.startsWith("{") && content.endsWith("}")) {
            return content.substring(1, content.length() - 1);
        }
        return content;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
