/*
 * Holds the raw payment result string and extracts its resultStatus on demand. getResultStatus
 * returns null until parse finds that key.
 */
package com.draralio.shopping.activity.pay;

import android.text.TextUtils;

/**
 * The raw result string of PayTask.pay, "resultStatus={9000};memo={...};result={...}". parse must
 * run before the status is read.
 */
class PayResult {
    private final String raw;
    private String resultStatus;

    PayResult(String raw) {
        this.raw = raw;
    }

    public void parse() {
        // An empty or null string leaves resultStatus null.
        if (TextUtils.isEmpty(raw)) {
            return;
        }
        for (String part : raw.split(";")) {
            if (part.startsWith("resultStatus=")) {
                String value = part.substring("resultStatus=".length());
                // The braces are stripped, e.g. "resultStatus={9000}" yields 9000. A later
                // resultStatus part would overwrite an earlier one.
                resultStatus = value.replace("{", "").replace("}", "");
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
