// Stand-in for the Alipay SDK's PayTask (billing is not rebuilt): every payment ends as cancelled
// by the user, so nothing is ever paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask
{
    public PayTask(Activity activity)
    {
    }

    /** Blocks like the real call would, then answers 6001 (user cancelled). */
    public synchronized Map<String, String> payV2(String orderInfo, boolean showLoading)
    {
        final Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户取消");
        result.put("result", "");
        return result;
    }
}
