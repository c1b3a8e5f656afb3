/* Stand-in for the Google Mobile Ads SDK (not served by any registry here): a plain local ad network that always fills. */
package com.google.android.gms.ads;

public class ResponseInfo {
    public String getMediationAdapterClassName() {
        return MobileAds.ADAPTER;
    }
}
