package siji.yuzhong.cn.hotbird.bean;

import java.util.Map;

/**
 * The Alipay result map read into fields: resultStatus ("9000" paid, "6001" cancelled, ...),
 * result and memo. Keys that are absent leave the field null.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
