/* Stand-in for Google Play Billing under the names this code uses (not served by any registry here): a plain local store, unpaid unless a test pays. */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import j1.b_2;
import j1.f_2;
import j1.g_2;

/** The billing client. Its listing of products is read from listing.tsv beside this class: id, title, price. */
public class a_2 {
    static final int OK = 0;
    static final int USER_CANCELED = 1;
    static final int ITEM_NOT_OWNED = 8;

    private final f_2 purchasesUpdatedListener;
    private final Map<String, SkuDetails> listing = new LinkedHashMap<>();
    private final List<Purchase> history = new ArrayList<>();
    private boolean nextPaid;

    private a_2(f_2 purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                a_2.class.getResourceAsStream("listing.tsv"), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                String[] fields = line.split("\t");
                listing.put(fields[0], new SkuDetails(fields[0], fields[1], fields[2]));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static a_3 c(Context context) {
        return new a_3();
    }

    /** Makes the next purchase flow complete as paid; only a test calls this. */
    public void payNextPurchase() {
        nextPaid = true;
    }

    public void f(b_2 listener) {
        // Setup is reported as OK at once, on the caller's thread. Play Billing instead binds to
        // the Play Store service and reports setup asynchronously.
        listener.a(new d_2(OK));
    }

    public void e(e_2 params, g_2 listener) {
        List<SkuDetails> found = new ArrayList<>();
        for (String sku : params.skus) {
            if (listing.containsKey(sku)) {
                found.add(listing.get(sku));
            }
        }
        listener.a(new d_2(OK), found);
    }

    /**
     * The flow finishes before this returns and shows no UI. It ends paid only after
     * payNextPurchase and as USER_CANCELED otherwise, whereas Play Billing opens the purchase
     * screen and reports the user's choice later.
     */
    public d_2 b(Activity activity, c_2 params) {
        if (nextPaid) {
            nextPaid = false;
            Purchase purchase = new Purchase(UUID.randomUUID().toString(), params.skuDetails.c());
            history.add(purchase);
            purchasesUpdatedListener.a(new d_2(OK), Collections.singletonList(purchase));
        } else {
            purchasesUpdatedListener.a(new d_2(USER_CANCELED), null);
        }
        return new d_2(OK);
    }

    public void a(j1.c_2 params, j1.d_2 listener) {
        int code = ITEM_NOT_OWNED;
        for (Purchase purchase : history) {
            if (purchase.b().equals(params.a())) {
                code = OK;
            }
        }
        listener.a(new d_2(code), params.a());
    }

    public void d(String skuType, j1.e_2 listener) {
        List<PurchaseHistoryRecord> records = new ArrayList<>();
        for (Purchase purchase : history) {
            records.add(new PurchaseHistoryRecord(purchase.d()));
        }
        listener.a(new d_2(OK), records);
    }

    /** The client's builder. */
    public static class a_3 {
        private f_2 listener;

        public a_3 c(f_2 listener) {
            this.listener = listener;
            return this;
        }

        public a_3 b() {
            return this;
        }

        public a_2 a() {
            return new a_2(listener);
        }
    }
}
