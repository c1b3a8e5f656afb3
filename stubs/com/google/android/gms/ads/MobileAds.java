/* Stand-in for the Google Mobile Ads SDK (not served by any registry here): a plain local ad network that always fills. */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public class MobileAds {
    static final String ADAPTER = "LocalAdNetwork";

    /**
     * Completes before returning; the SDK initializes asynchronously.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(new InitializationStatus(
                Collections.singletonMap(ADAPTER, new AdapterStatus("Ready", 0))));
    }
}
