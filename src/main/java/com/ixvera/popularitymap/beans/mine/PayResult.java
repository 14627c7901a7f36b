package com.ixvera.popularitymap.beans.mine;

import java.util.Map;

/**
 * The result the Alipay SDK hands back from payV2: its status code ("9000" = paid) and its result
 * text.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
