/*
 * Runs AppActivity under Robolectric with the local ad network, which always fills, and the local
 * store. It checks what ADActivity, InAppActivity and NotifyManager do with the activity handed to
 * them. ShadowInAppActivity records InAppActivity's native callbacks into one static list that the
 * tests read. These classes keep their state in static fields, so start() resets the flags and the
 * price list before each test builds a fresh activity. callsOf keeps each call's callbacks apart
 * from those of the others.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    private static final String HINTS = "com.ab1.christmashiddenalphabetnumber.25hints";
    private AppActivity activity;

    @Before
    public void start() {
        // These flags and skudetails are static and are not reset by building a new activity, so
        // they are cleared here to make only this setup's loads set them.
        ADActivity.BannerLoadedFlag = ADActivity.InterstitialLoadedFlag = ADActivity.VideoLodedFlag = false;
        InAppActivity.skudetails = null;
        ShadowInAppActivity.calls.clear();
        // setup() drives onCreate and the later lifecycle steps, so the ads have loaded and the
        // store has connected before any test body runs.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /**
     * Clears the shared record, runs one call and returns that same list. It holds only the
     * callbacks of that call, because the local store answers synchronously and nothing arrives
     * later.
     */
    private static List<String> callsOf(Runnable call) {
        ShadowInAppActivity.calls.clear();
        call.run();
        return ShadowInAppActivity.calls;
    }

    @Test
    public void startHandsItselfOnLoadsAdsAndConnectsTheStore() {
        assertSame(activity, ADActivity.activity);
        assertSame(activity, InAppActivity.activity);
        assertSame(activity, NotifyManager.sActivity);
        assertTrue(ADActivity.BannerLoadStatus());
        assertTrue(ADActivity.IsInterstitalLoaded());
        assertTrue(ADActivity.IsRewardedLoaded());
        // No purchase has been made yet, so the only callback after start is the history query,
        // and its empty list prints as [].
        assertEquals(List.of("nativeCallBackPurchaseHistory([])"), ShadowInAppActivity.calls);
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void bannerShowsHidesAndIsFiftyDpHigh() {
        ADActivity.ShowBanner();
        assertTrue(ADActivity.BannerVisibility());
        assertEquals(View.VISIBLE, ADActivity.mAdView.getVisibility());
        ADActivity.HideBanner();
        assertFalse(ADActivity.BannerVisibility());
        assertEquals(View.INVISIBLE, ADActivity.mAdView.getVisibility());
        // Under xhdpi the density is 2, so a 50 dp banner is 50 × 2 = 100 pixels.
        assertEquals(100, ADActivity.BannerHeight());

        // The next activity's banner load fails, as if offline. Its banner view must still be
        // attached, as the content view's single child, and the load status read afterwards is
        // still true.
        AdView.failNextLoad();
        ViewGroup content = Robolectric.buildActivity(AppActivity.class).setup().get().findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        assertSame(ADActivity.mAdView, content.getChildAt(0));
        assertTrue(ADActivity.BannerLoadStatus());
    }

    @Test
    public void interstitialIsShownAndReplacedOnlyWhenLoaded() {
        // start() has already loaded an interstitial. Showing it must load a new one, so the field
        // then holds a different object.
        InterstitialAd shown = ADActivity.mInterstitialAd;
        ADActivity.ShowInterstitialAd();
        assertNotNull(ADActivity.mInterstitialAd);
        assertNotSame(shown, ADActivity.mInterstitialAd);
        assertTrue(ADActivity.IsInterstitalLoaded());

        // With no ad and the flag cleared, ShowInterstitialAd neither shows nor loads anything,
        // and both stay unset.
        ADActivity.mInterstitialAd = null;
        ADActivity.InterstitialLoadedFlag = false;
        ADActivity.ShowInterstitialAd();
        assertNull(ADActivity.mInterstitialAd);
        assertFalse(ADActivity.IsInterstitalLoaded());
    }

    @Test
    public void rewardedVideoGrantsTheRewardOnce() {
        // The local rewarded ad grants its reward during show. The first ISREWARDGRANT is true and
        // clears the grant, so the second is false, and a new ad has been loaded meanwhile.
        ADActivity.ShowRewardedVideoAd();
        assertTrue(ADActivity.ISREWARDGRANT());
        assertFalse(ADActivity.ISREWARDGRANT());
        assertTrue(ADActivity.IsRewardedLoaded());

        // Without an ad, showing grants nothing.
        ADActivity.mRewardedAd = null;
        ADActivity.ShowRewardedVideoAd();
        assertFalse(ADActivity.ISREWARDGRANT());
    }

    @Test
    public void showMessageToastsThatNoVideoIsAvailable() {
        ADActivity.ShowMessage();
        assertEquals("NO VIDEO AVAILABLE, PLEASE TRY AGAIN!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void priceIsAnsweredOnlyWhenAllDetailsAreHeld() {
        // The price text is the listing's price for this id. With the held details cut to six, the
        // answer is an empty price with NOT_ALL_PRICE_FETCHED. With none held, it is
        // SKU_DETAILS_EMPTY.
        assertEquals(List.of("nativeCallBackReturnPrice($0.99, " + HINTS + ")"), callsOf(() -> InAppActivity.GetPrice(HINTS)));

        InAppActivity.skudetails = InAppActivity.skudetails.subList(0, 6);
        assertEquals(List.of("nativeCallBackReturnPrice(, NOT_ALL_PRICE_FETCHED)"), callsOf(() -> InAppActivity.GetPrice(HINTS)));

        InAppActivity.skudetails = null;
        assertEquals(List.of("nativeCallBackReturnPrice(, SKU_DETAILS_EMPTY)"), callsOf(() -> InAppActivity.GetPrice(HINTS)));
    }

    @Test
    public void purchaseIsCancelledUnpaidBoughtWhenPaidAndFailsForUnlistedProducts() {
        // Unless paid, the local store ends the flow as USER_CANCELED, which reaches native code
        // as nativeCallBackCancelled. payNextPurchase makes only the next flow paid, which gives
        // the success callback with the id. An id that is not in the listing gets
        // nativeCallBackOnBuyItemError.
        assertEquals(List.of("nativeCallBackCancelled()"), callsOf(() -> InAppActivity.PurchaseLaunch(HINTS)));

        InAppActivity.billingClient.payNextPurchase();
        assertEquals(List.of("nativeCallBackSuccessBuyItem(" + HINTS + ")"), callsOf(() -> InAppActivity.PurchaseLaunch(HINTS)));

        assertEquals(List.of("nativeCallBackOnBuyItemError()"), callsOf(() -> InAppActivity.PurchaseLaunch("unlisted")));
    }

    @Test
    public void restoreAnswersTheBoughtProducts() {
        // One paid purchase is kept in the store's history, so the restore answer lists exactly
        // that id.
        InAppActivity.billingClient.payNextPurchase();
        InAppActivity.PurchaseLaunch(HINTS);
        assertEquals(List.of("nativeCallBackOnRestored([" + HINTS + "])"), callsOf(InAppActivity::RestorePurchase));
    }

    @Test
    public void localNotificationIsPostedWhenTheAlarmGoesOff() {
        NotifyManager.showLocalNotification("", 0, 0);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // Robolectric's clock does not move on its own, so elapsedRealtime is the same as when the
        // alarm was set and the trigger time can be compared exactly.
        assertEquals(SystemClock.elapsedRealtime() + NotifyManager.delayNotify, alarm.getTriggerAtMs());

        alarms.fireAlarm(alarm);
        // The broadcast that LocalNotificationReceiver handles is delivered only once the main
        // looper is idled, so the checks must come after this.
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Id 1 is the notification id carried in the scheduled intent.
        Notification posted = shadowOf(manager).getNotification(1);
        assertEquals(NotifyManager.notification_title, posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(NotifyManager.notification_description, posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(NotifyManager.NOTIFICATION_CHANNEL_ID, posted.getChannelId());
        assertNotNull(manager.getNotificationChannel(NotifyManager.NOTIFICATION_CHANNEL_ID));
        // Tapping the posted notification must open AppActivity.
        assertEquals(AppActivity.class.getName(), shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
