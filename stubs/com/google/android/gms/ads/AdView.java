/* Stand-in for the Google Mobile Ads SDK (not served by any registry here): a plain local ad network that always fills,
   but for one banner load that fails after a test calls failNextLoad(), as when the device is offline. */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private static boolean failNextLoad;
    private AdListener adListener;
    private ResponseInfo responseInfo;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public static void failNextLoad() {
        failNextLoad = true;
    }

    /**
     * Answers before loadAd returns; the SDK loads in the background.
     */
    public void loadAd(AdRequest adRequest) {
        if (failNextLoad) {
            failNextLoad = false;
            if (adListener != null) {
                adListener.onAdFailedToLoad(new LoadAdError("No network"));
            }
            return;
        }
        responseInfo = new ResponseInfo();
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    public void destroy() {
        adListener = null;
    }
}
