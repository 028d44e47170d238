/* Stand-in for the Play Billing client's SkuDetails: one product of the store's catalogue (see BillingClient). */
package com.android.billingclient.api;

/**
 * Lacks the library's equals on the original JSON, so equal-looking objects differ.
 */
public class SkuDetails {
    private final String sku;
    private final String type;
    private final String price;
    private final String freeTrialPeriod;

    SkuDetails(String sku, String type, String price, String freeTrialPeriod) {
        this.sku = sku;
        this.type = type;
        this.price = price;
        this.freeTrialPeriod = freeTrialPeriod;
    }

    public String getSku() {
        return sku;
    }

    public String getType() {
        return type;
    }

    /** The formatted price, e.g. "$4.99". */
    public String getPrice() {
        return price;
    }

    /** An ISO 8601 period such as "P1W", or "" without a trial. */
    public String getFreeTrialPeriod() {
        return freeTrialPeriod;
    }
}
