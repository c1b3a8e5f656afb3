/* Stand-in for Google Play Billing under the names this code uses (not served by any registry here): a plain local store, unpaid unless a test pays. */
package com.android.billingclient.api;

import java.util.ArrayList;

public class PurchaseHistoryRecord {
    private final ArrayList<String> skus;

    PurchaseHistoryRecord(ArrayList<String> skus) {
        this.skus = skus;
    }

    public ArrayList<String> d() {
        return skus;
    }
}
