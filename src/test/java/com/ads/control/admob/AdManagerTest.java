/*
 * Checks AdManager's load and show paths under Robolectric, idling the main looper by hand so that
 * delayed results arrive only when the test asks for them. A load with a test id must post a
 * warning notification. A load for a purchaser, or for a unit clicked 100 times, must report
 * loaded without making a request. A show with no ad, or while the activity is in the background,
 * must close the loading dialog and report through the AdCallback, and Recorder captures every
 * callback the checks read.
 */
package com.ads.control.admob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.ads.control.billing.BillingManager;
import com.ads.control.dialog.LoadingDialog;
import com.ads.control.funtion.AdCallback;
import com.ads.control.util.AdEventTracker;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    /**
     * The two ids the first test expects to be named in the warning notifications.
     */
    private static final String TEST_INTERSTITIAL = "ca-app-pub-3940256099942544/1033173712";
    private static final String TEST_REWARDED = "ca-app-pub-3940256099942544/5224354917";
    /**
     * An id that draws no warning; used where only the load result matters.
     */
    private static final String UNIT = "ca-app-pub-1111111111111111/2222222222";

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * loadedCalled is kept apart from loaded so that a call passing a null ad still shows up.
     */
    static class Recorder extends AdCallback {
        boolean loadedCalled;
        InterstitialAd loaded;
        LoadAdError loadError;
        AdError showError;
        int nextActions;

        @Override public void onInterstitialLoaded(InterstitialAd ad) { loadedCalled = true; loaded = ad; }
        @Override public void onAdFailedToLoad(LoadAdError error) { loadError = error; }
        @Override public void onAdFailedToShow(AdError error) { showError = error; }
        @Override public void onNextAction() { nextActions++; }
    }

    /**
     * Reads one extra of the notification posted under the given id; String.valueOf turns an
     * absent extra into the text "null".
     */
    private String notificationText(int id, String key) {
        Notification n = shadowOf(context.getSystemService(NotificationManager.class)).getNotification(id);
        return String.valueOf(n.extras.getCharSequence(key));
    }

    @Test
    public void loadWarnsOnTestIdsSkipsPurchasersAndReportsNoFill() {
        Recorder callback = new Recorder();
        // The interstitial warning is posted under id 3 and the rewarded one under id 4, both on
        // channel warning_ads.
        AdManager.getInstance().loadInterstitial(context, TEST_INTERSTITIAL, callback);
        AdManager.getInstance().loadRewarded(context, TEST_REWARDED);
        assertEquals("Found test ad id", notificationText(3, Notification.EXTRA_TITLE));
        assertEquals("Interstitial Ads: " + TEST_INTERSTITIAL, notificationText(3, Notification.EXTRA_TEXT));
        assertEquals("Rewarded Ads: " + TEST_REWARDED, notificationText(4, Notification.EXTRA_TEXT));
        assertEquals("warning_ads", shadowOf(context.getSystemService(NotificationManager.class))
                .getNotification(3).getChannelId());
        assertNull(callback.loadError); // no fill arrives later, on the main looper
        // Runs the pending main-looper work, which is where the failed request delivers its error.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("No fill.", callback.loadError.getMessage());
        assertFalse(callback.loadedCalled);

        // The purchased flag is shared singleton state, so the finally block clears it and later
        // loads are not treated as a purchaser's.
        BillingManager.getInstance().setPurchased(true);
        try {
            Recorder purchaser = new Recorder();
            AdManager.getInstance().loadInterstitial(context, UNIT, purchaser);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(purchaser.loadedCalled);
            // A purchaser gets onInterstitialLoaded with a null ad rather than an error.
            assertNull(purchaser.loaded);
            assertNull(purchaser.loadError); // no request was made
        } finally {
            BillingManager.getInstance().setPurchased(false);
        }
    }

    /**
     * Pins the cap at exactly 100 clicks. After 99 clicks a request still goes out and ends in No
     * fill; the 100th click makes the load report loaded with no error, as it does for a
     * purchaser.
     */
    @Test
    public void hundredClicksCapTheUnit() {
        for (int i = 0; i < 99; i++) AdEventTracker.trackAdClick(context, UNIT);
        Recorder below = new Recorder();
        AdManager.getInstance().loadInterstitial(context, UNIT, below);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(below.loadedCalled);
        assertEquals("No fill.", below.loadError.getMessage());

        AdEventTracker.trackAdClick(context, UNIT);
        Recorder capped = new Recorder();
        AdManager.getInstance().loadInterstitial(context, UNIT, capped);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(capped.loadedCalled);
        assertNull(capped.loadError);
    }

    @Test
    public void showWithoutAdGoesOnAndBackgroundShowFails() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        AppCompatActivity activity = controller.create().start().get();
        // A fresh AdManager rather than the singleton, so loadingDialog, isShowingAd and
        // skipCallbackOnDismiss start at their defaults and the shared instance is left untouched.
        AdManager adManager = new AdManager();
        Recorder callback = new Recorder();
        // No interstitial is held, so the caller goes straight on with one onNextAction at once.
        adManager.showInterstitial(activity, callback);
        assertEquals(1, callback.nextActions);

        // The delayed show finds the activity in the background: the dialog closes, the show fails.
        adManager.loadingDialog = new LoadingDialog(activity);
        adManager.loadingDialog.show();
        // Runs the delayed step directly. The activity is started but not resumed, which counts as
        // the background.
        new ControlTask(adManager, activity, callback).run();
        assertFalse(adManager.loadingDialog.isShowing());
        // The message is matched exactly, leading space included.
        assertEquals(" show fail in background after show loading ad", callback.showError.getMessage());
        new ControlTask(adManager, activity, null).run(); // no callback: nothing to tell

        // Resumed but the ad is gone: the dialog closes and the caller goes on.
        controller.resume();
        adManager.loadingDialog.show();
        new ControlTask(adManager, activity, callback).run();
        assertFalse(adManager.loadingDialog.isShowing());
        // The count is the call from showInterstitial plus this one; the background failure added
        // none.
        assertEquals(2, callback.nextActions);
        assertFalse(adManager.isShowingAd);

        // No callback: the dialog still closes and the flag is cleared.
        adManager.loadingDialog.show();
        // Set by hand so the run below shows that the task clears the flag even with no callback.
        adManager.isShowingAd = true;
        new ControlTask(adManager, activity, null).run();
        assertFalse(adManager.loadingDialog.isShowing());
        assertFalse(adManager.isShowingAd);

        // Skip-on-dismiss: the next action runs once, ahead of the (missing) ad.
        adManager.skipCallbackOnDismiss = true;
        new ControlTask(adManager, activity, callback).run();
        // Counts on from the two next actions already seen.
        assertEquals(3, callback.nextActions);
    }
}
