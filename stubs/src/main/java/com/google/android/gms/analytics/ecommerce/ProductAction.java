package com.google.android.gms.analytics.ecommerce;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Google Analytics' product action (not served here).
 */
public class ProductAction {
    public static final String ACTION_PURCHASE = "purchase";

    /**
     * Only the action and transaction id are kept; the Google Analytics class also takes revenue,
     * tax and shipping.
     */
    private final String action;
    private String transactionId;

    public ProductAction(String action) {
        this.action = action;
    }

    public ProductAction setTransactionId(String transactionId) {
        this.transactionId = transactionId;
        return this;
    }

    public Map<String, String> toParams() {
        Map<String, String> params = new HashMap<>();
        params.put("&pa", action);
        if (transactionId != null) params.put("&ti", transactionId);
        return params;
    }
}
