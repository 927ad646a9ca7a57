// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask), which is not on Maven Central.
// Only the member the app calls; every payment answers "6001" (cancelled by the user), so no
// payment ever succeeds here.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Both arguments are ignored and no payment is started, unlike the Alipay SDK's payV2, which
     * runs the order.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "cancelled");
        return result;
    }
}
