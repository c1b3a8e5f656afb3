/* Stand-in for Google Play Billing under the names this code uses (not served by any registry here): a plain local store, unpaid unless a test pays. */
package com.android.billingclient.api;

import java.util.List;

/** The product query's params; the listing holds in-app products only, so the type is not kept. */
public class e_2 {
    final List<String> skus;

    private e_2(List<String> skus) {
        this.skus = skus;
    }

    public static a_2 c() {
        return new a_2();
    }

    public static class a_2 {
        private List<String> skus;

        public a_2 b(List<String> skus) {
            this.skus = skus;
            return this;
        }

        public a_2 c(String skuType) {
            return this;
        }

        public e_2 a() {
            return new e_2(skus);
        }
    }
}
