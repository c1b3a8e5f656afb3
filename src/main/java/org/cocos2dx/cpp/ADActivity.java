/*
 * Runs banner, interstitial and rewarded ads through static methods that share static state, so
 * the whole app has one set of ads. Methods that touch ads post their work to the UI thread of the
 * static activity, which must be assigned before any of them runs. AdsInitialize starts the Mobile
 * Ads SDK and, once it reports completion, loads all three formats. Each load callback stores the
 * ad and sets its loaded flag; a failure, or for full-screen ads the end of a showing, clears both
 * and starts a new load at once. Callers learn results by polling the flag getters and
 * ISREWARDGRANT rather than through callbacks.
 */
package org.cocos2dx.cpp;

import static android.content.ContentValues.TAG;

import android.content.res.Resources;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.Map;

public class ADActivity {
    /**
     * Every method that posts to the UI thread dereferences this, so it must be set first; the
     * flag getters and BannerHeight do not read it.
     */
    public static AppActivity activity;

    /**
     * Rebuilt on each LoadBannerAd call, placing the banner at the top centre at its own size.
     */
    public static FrameLayout.LayoutParams layoutParams;

    /**
     * The three unit ids are read when a load starts, so changing one affects only the next load.
     */
    public static String AdId_Banner = "YOUR_BANNER_AD_UNIT_ID";
    public static String AdId_Interstitial = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    public static String AdId_Rewarded = "YOUR_REWARDED_AD_UNIT_ID";

    /**
     * These flags are written by ad callbacks and UI-thread runnables; the getters only return
     * them and never act on them.
     */
    public static boolean BannerLoadedFlag;
    public static boolean InterstitialLoadedFlag;
    public static boolean VideoLodedFlag;
    public static boolean BannerVisibleFlag;
    public static AdView mAdView;
    /**
     * mInterstitialAd and mRewardedAd are null whenever their loaded flags are false; the show
     * methods test the field, not the flag.
     */
    public static InterstitialAd mInterstitialAd;
    public static RewardedAd mRewardedAd;

    /**
     * Set by the reward listener in ShowRewardedVideoAd and cleared only by ISREWARDGRANT.
     */
    public static boolean ISREWARDCOMPLETED;

    /**
     * Reads and resets the reward in one call, so each reward is reported once: after one reward,
     * the first call returns true and the next returns false.
     */
    public static boolean ISREWARDGRANT(){
        boolean flag = ISREWARDCOMPLETED;
        ISREWARDCOMPLETED = false;
        return flag;
    }

    public static void AdsInitialize() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Loads start only inside the completion listener, after the SDK is ready; the
                // adapter logging before them does not affect what loads.
                MobileAds.initialize(activity, new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                        Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                        for (String adapterClass : statusMap.keySet()) {
                            AdapterStatus status = statusMap.get(adapterClass);
                            Log.d("MyApp", String.format("Adapter name: %s, Description: %s, Latency: %d", adapterClass, status.getDescription(), status.getLatency()));
                        }
                        LoadBannerAd();
                        LoadInterstitialAd();
                        LoadRewardedVideoAd();
                    }
                });
            }
        });
    }

    public static boolean BannerVisibility() {
        return BannerVisibleFlag;
    }

    public static boolean BannerLoadStatus() {
        return BannerLoadedFlag;
    }

    /**
     * Does nothing, including leaving the flag as it is, if no banner view exists yet.
     */
    public static void HideBanner() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mAdView != null) {
                    mAdView.setVisibility(View.INVISIBLE);
                    BannerVisibleFlag = false;
                }
            }
        });
    }

    /**
     * Each call makes a new AdView, adds it to the activity's content and replaces mAdView. The
     * banner stays invisible after it loads until ShowBanner is called.
     */
    public static void LoadBannerAd() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                mAdView = new AdView(activity);
                mAdView.setAdSize(AdSize.BANNER);
                mAdView.setAdUnitId(AdId_Banner);
                mAdView.setVisibility(View.INVISIBLE);
                activity.addContentView(mAdView, layoutParams);

                // The listener is attached before loadAd so that the load result reaches it.
                mAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        Log.d(TAG, "Ads Test : Banner Ad Loaded" + mAdView.getResponseInfo().getMediationAdapterClassName());
                        BannerLoadedFlag = true;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        Log.d(TAG, "Ads Test : Banner Ad Failed");
                        // A failed banner is hidden, detached and destroyed before LoadBannerAd
                        // adds a fresh one, so failed views do not pile up in the layout.
                        // Visibility is reset too, so ShowBanner must be called again after the
                        // retry.
                        mAdView.setVisibility(View.INVISIBLE);
                        BannerLoadedFlag = false;
                        BannerVisibleFlag = false;
                        ((ViewGroup) mAdView.getParent()).removeView(mAdView);
                        mAdView.destroy();
                        // The retry is posted to the UI thread at once, with no delay between
                        // attempts.
                        LoadBannerAd();
                    }

                    @Override
                    public void onAdOpened() {
                        Log.d(TAG, "Ads Test : Banner Ad Opned");
                    }

                    @Override
                    public void onAdClicked() {
                        Log.d(TAG, "Ads Test : Banner Ad Clicked");
                    }

                    @Override
                    public void onAdClosed() {
                        Log.d(TAG, "Ads Test : Banner Ad Closed");
                    }
                });

                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);
            }
        });
    }

    /**
     * Makes the view visible whether or not its ad has loaded; BannerLoadStatus tells whether
     * content arrived.
     */
    public static void ShowBanner() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mAdView != null) {
                    mAdView.setVisibility(View.VISIBLE);
                    BannerVisibleFlag = true;
                }
            }
        });
    }

    /**
     * Computes the pixel height of a 50 dp banner from the system display density instead of
     * measuring the view: with density 2.75, 50 × 2.75 = 137.5, which is truncated to 137.
     */
    public static int BannerHeight() {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (50.0f * density);
    }

    public static boolean IsInterstitalLoaded() {
        return InterstitialLoadedFlag;
    }

    /**
     * The ad arrives later in the callback and nothing is returned, so callers poll
     * IsInterstitalLoaded.
     */
    public static void LoadInterstitialAd() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdRequest adRequest = new AdRequest.Builder().build();

                InterstitialAd.load(activity, AdId_Interstitial, adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        Log.d(TAG, "Ads Test : Interstitial Ad Loaded" + mInterstitialAd.getResponseInfo().getMediationAdapterClassName());

                        InterstitialLoadedFlag = true;

                        // A full-screen callback is attached to each newly loaded ad, because
                        // every load yields a new InterstitialAd object.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                Log.d(TAG, "Ads Test : Interstitial Ad Failed to Show");
                                mInterstitialAd = null;
                                InterstitialLoadedFlag = false;
                                LoadInterstitialAd();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // The ad is cleared and the next load starts as soon as it
                                // appears, while it is still on screen, so a new one can be ready
                                // by the time it is dismissed; dismissal only logs.
                                mInterstitialAd = null;
                                InterstitialLoadedFlag = false;
                                Log.d(TAG, "Ads Test : Interstitial Ad Shown");
                                LoadInterstitialAd();
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Log.d(TAG, "Ads Test : Interstitial Ad Dismissed");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Load failures retry at once and keep retrying until a load succeeds.
                        mInterstitialAd = null;
                        InterstitialLoadedFlag = false;
                        Log.d(TAG, "Ads Test : Interstitial Ad Failde to load" + loadAdError.getMessage());
                        LoadInterstitialAd();
                    }
                });
            }
        });
    }

    /**
     * When no ad is ready this only logs, so callers should check IsInterstitalLoaded first.
     */
    public static void ShowInterstitialAd() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(activity);
                } else {
                    Log.d(TAG, "Ads Test : Interstitial Ad not loaded");
                }
            }
        });
    }

    public static boolean IsRewardedLoaded() {
        return VideoLodedFlag;
    }

    /**
     * Follows the same store, flag and retry pattern as LoadInterstitialAd.
     */
    public static void LoadRewardedVideoAd() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdRequest adRequest = new AdRequest.Builder().build();

                RewardedAd.load(activity, AdId_Rewarded, adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd rewardedAd) {
                        mRewardedAd = rewardedAd;
                        Log.d(TAG, "Ads Test : Rewarded Ad Loaded" + mRewardedAd.getResponseInfo().getMediationAdapterClassName());
                        VideoLodedFlag = true;

                        // Unlike the interstitial, the rewarded ad is cleared only on dismissal,
                        // so IsRewardedLoaded stays true while it is playing.
                        mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.d(TAG, "Ads Test : Rewarded Ad Shown");
                                // Called when ad is shown.
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when ad fails to show.
                                Log.d(TAG, "Ads Test : Rewarded Ad Failed to show");
                                mRewardedAd = null;
                                VideoLodedFlag = false;
                                LoadRewardedVideoAd();
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when ad is dismissed.
                                // Set the ad reference to null so you don't show the ad a second time.
                                Log.d(TAG, "Ads Test : Rewarded Ad Dismissed");
                                mRewardedAd = null;
                                VideoLodedFlag = false;
                                LoadRewardedVideoAd();
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error.
                        Log.d(TAG, "Ads Test : Rewarded Ad Failed" + loadAdError.getMessage());

                        mRewardedAd = null;
                        VideoLodedFlag = false;
                        LoadRewardedVideoAd();
                    }
                });
            }
        });
    }

    /**
     * show returns at once and the reward arrives later in the listener, which only sets
     * ISREWARDCOMPLETED, so the caller must poll ISREWARDGRANT to grant it.
     */
    public static void ShowRewardedVideoAd() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mRewardedAd != null) {
                    mRewardedAd.show(activity, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(RewardItem rewardItem) {
                            Log.d(TAG, "Ads Test : Rewarded Earned");
                            ISREWARDCOMPLETED = true;
                        }
                    });
                } else {
                    Log.d(TAG, "Ads Test : Rewarded Ad Not ready");
                }
            }
        });
    }

    /**
     * Shows a fixed short toast on the UI thread; nothing in this class calls it.
     */
    public static void ShowMessage() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, "NO VIDEO AVAILABLE, PLEASE TRY AGAIN!", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
