/* Stand-in for the Google Mobile Ads SDK (not served by any registry here): a plain local ad network that always fills. */
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
