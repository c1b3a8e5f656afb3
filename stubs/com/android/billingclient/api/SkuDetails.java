/* Stand-in for Google Play Billing under the names this code uses (not served by any registry here): a plain local store, unpaid unless a test pays. */
package com.android.billingclient.api;

public class SkuDetails {
    private final String sku;
    private final String title;
    private final String price;

    SkuDetails(String sku, String title, String price) {
        this.sku = sku;
        this.title = title;
        this.price = price;
    }

    public String c() {
        return sku;
    }

    public String d() {
        return title;
    }

    public String b() {
        return price;
    }
}
