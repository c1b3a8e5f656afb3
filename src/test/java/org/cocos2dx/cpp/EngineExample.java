/*
 * It asserts nothing, unlike AppActivityTest. Each step's answer is printed together with the
 * native callbacks gathered since the previous print, so a problem shows only as an exception or
 * an unexpected line in the output. The steps share static state and run in the order below: ads
 * are shown only after they have loaded at start, and the alarm is fired only after it has been
 * scheduled.
 */
package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Plays the game's native side once: starts AppActivity as the device would, then makes each call
 * the game makes over JNI and prints every answer and native callback. Start: mvn -B test -Dtest=EngineExample
 */
@RunWith(RobolectricTestRunner.class)
public class EngineExample {
    /**
     * Suffixes of the product ids, joined to the package prefix in the price loop.
     */
    private static final String[] SKUS = {"removeads", "vipacess", "25hints", "60hints", "125hints", "250hints", "500hints"};

    /**
     * Prints the answer, then empties the shared record so each native callback is listed under
     * the step that caused it. This works because every callback arrives before the call returns.
     */
    private static void print(String what, Object answer) {
        System.out.println(what + " -> " + answer);
        for (String call : ShadowInAppActivity.calls) {
            System.out.println("  native: " + call);
        }
        ShadowInAppActivity.calls.clear();
    }

    @Test
    public void play() {
        // Sends Android log output to standard out, so log lines appear between the printed steps.
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(AppActivity.class).setup();
        // Lists the purchase-history callback made while the store connected during setup.
        print("start AppActivity", "started");

        print("BannerLoadStatus", ADActivity.BannerLoadStatus());
        ADActivity.ShowBanner();
        print("ShowBanner, BannerVisibility", ADActivity.BannerVisibility());
        print("BannerHeight", ADActivity.BannerHeight());
        ADActivity.HideBanner();
        print("HideBanner, BannerVisibility", ADActivity.BannerVisibility());

        print("IsInterstitalLoaded", ADActivity.IsInterstitalLoaded());
        ADActivity.ShowInterstitialAd();
        print("ShowInterstitialAd, IsInterstitalLoaded", ADActivity.IsInterstitalLoaded());

        print("IsRewardedLoaded", ADActivity.IsRewardedLoaded());
        ADActivity.ShowRewardedVideoAd();
        print("ShowRewardedVideoAd, ISREWARDGRANT", ADActivity.ISREWARDGRANT());
        // The second read shows that the first read cleared the grant.
        print("ISREWARDGRANT again", ADActivity.ISREWARDGRANT());

        ADActivity.ShowMessage();
        print("ShowMessage", ShadowToast.getTextOfLatestToast());

        for (String sku : SKUS) {
            // Each id gets its own price callback, listed under that id's line.
            InAppActivity.GetPrice("com.ab1.christmashiddenalphabetnumber." + sku);
            print("GetPrice " + sku, "answered");
        }
        // payNextPurchase is not called, so this flow ends as cancelled.
        InAppActivity.PurchaseLaunch("com.ab1.christmashiddenalphabetnumber.25hints");
        print("PurchaseLaunch 25hints", "launched");
        InAppActivity.RestorePurchase();
        print("RestorePurchase", "launched");

        NotifyManager.showLocalNotification("", 0, 0);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) NotifyManager.sActivity.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // Printed as an offset from now, so it shows the delay itself, because the clock has not
        // moved since scheduling.
        print("showLocalNotification, alarm in ms", alarm.getTriggerAtMs() - android.os.SystemClock.elapsedRealtime());
        alarms.fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager notifications = (NotificationManager) NotifyManager.sActivity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Prints every notification posted, whatever its id.
        for (Notification posted : shadowOf(notifications).getAllNotifications()) {
            print("alarm went off, posted on channel " + posted.getChannelId(),
                    posted.extras.getCharSequence(Notification.EXTRA_TITLE) + " / " + posted.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
    }
}
