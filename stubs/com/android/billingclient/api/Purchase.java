/* Stand-in for Google Play Billing under the names this code uses (not served by any registry here): a plain local store, unpaid unless a test pays. */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;

public class Purchase {
    private final String token;
    private final ArrayList<String> skus;

    Purchase(String token, String sku) {
        this.token = token;
        this.skus = new ArrayList<>(Collections.singletonList(sku));
    }

    public String b() {
        return token;
    }

    public ArrayList<String> d() {
        return skus;
    }
}
