/*
 * Robolectric tests of the settings screen, where setUp launches the app past the splash and opens
 * settings from MainActivity. The tests cover the rows and the intents they start, the premium
 * sheet, the rate dialog, the policy page with its back handling, and the premium row being hidden
 * for a purchaser, whose flag lives in the BillingManager singleton.
 */
package com.elrino.vpnapero3.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.webkit.WebView;

import com.ads.control.funtion.BillingListener;
import com.ads.control.billing.BillingManager;
import com.elrino.vpnapero3.AppHarness;
import com.elrino.vpnapero3.ui.main.MainActivity;
import com.elrino.vpnapero3.ui.splash.SplashActivity;
import com.free.vpn.proxy.unblock.vpnpro.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {
    private final AppHarness app = new AppHarness();
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        AppHarness.startServer();
        // Cleared before every launch because the flag lives in a process-wide singleton that a
        // test may have changed.
        BillingManager.getInstance().setPurchased(false);
        prefs = AppHarness.prefs();
        // With IS_FIRST_OPEN false, setUp waits for MainActivity rather than the language screen
        // before it clicks the settings button.
        prefs.edit().putBoolean("IS_FIRST_OPEN", false).commit();
        app.launch(SplashActivity.class);
        app.runUntil(() -> app.current instanceof MainActivity, 10000);
        app.click("btn_setting");
    }

    private int screen() {
        return ((MainActivity) app.current).getNavController().getCurrentDestination().getId();
    }

    @Test
    public void rowsShareMailPremiumAndRate() {
        assertEquals(R.id.settingFragment, screen());
        app.click("ctlShare");
        app.click("ctlFeedBack");
        List<Intent> started = app.started;
        // Each started intent carries the real one in EXTRA_INTENT; share was started second to
        // last and feedback last, so both are read from the end of the list.
        Intent share = started.get(started.size() - 2).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.free.vpn.proxy.unblock.vpnpro",
                share.getStringExtra(Intent.EXTRA_TEXT));
        Intent mail = started.get(started.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto", mail.getData().getScheme());

        // The year plan is picked, then the sheet is closed and reopened, so the purchase below
        // shows that the earlier pick was not kept.
        app.click("ctlGetPremium");
        app.click("ctlPurchaseOptionYear");
        app.click("imgPurchaseClose");
        app.click("ctlGetPremium"); // it opens on the month plan, which Upgrade buys
        List<String> bought = new ArrayList<>();
        // Only errors are collected; with nothing bought, the error names the month product, and
        // the listener is cleared at once so no other test sees it.
        BillingManager.getInstance().setListener(new BillingListener() {
            @Override public void onPurchaseSuccess(String productId, String purchaseInfo) { }
            @Override public void onPurchaseError(String message) { bought.add(message); }
            @Override public void onBillingReady() { }
        });
        app.click("btnUpgradeNow");
        BillingManager.getInstance().setListener(null);
        assertEquals(List.of("not purchased: sub.vpn.monthly.191"), bought);
        app.click("imgPurchaseClose");

        app.click("ctlRateUs");
        // Two stars still mark RATED but must not launch the review; three stars on the second try
        // must launch it.
        app.draw("class:RatingBar", "2");
        app.click("text:Submit");
        assertTrue(prefs.getBoolean("RATED", false));
        assertFalse(reviewLaunched());
        app.click("ctlRateUs");
        app.draw("class:RatingBar", "3");
        app.click("text:Submit");
        assertTrue(reviewLaunched());

        app.click("ctlSelectCountry");
        assertEquals(R.id.serversFragment, screen());
    }

    private static boolean reviewLaunched() {
        return ShadowLog.getLogsForTag("ReviewManager").size() > 0;
    }

    @Test
    public void policyOpensAndBackRestoresBackHandling() {
        app.click("ctlPolicy");
        MainActivity main = (MainActivity) app.current;
        assertEquals(R.id.policyFragment, screen());
        // The policy page leaves back handling off; one back press and a run of 300 return to
        // settings with it on again.
        assertFalse(main.getBackPressHandled());
        WebView web = (WebView) app.find("wVPolicy");
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("Privacy_Policy"));
        assertEquals(View.GONE, app.find("wVPolicy").getRootView().findViewById(R.id.pbPolicyLoading).getVisibility());

        main.onBackPressed();
        app.run(300);
        assertEquals(R.id.settingFragment, screen());
        assertTrue(main.getBackPressHandled());
    }

    @Test
    public void premiumRowHiddenForAPurchaser() {
        // The flag is set after setup, so the test leaves settings through the country row and
        // comes back to see the screen as a purchaser would.
        BillingManager.getInstance().setPurchased(true);
        app.click("ctlSelectCountry");
        ((MainActivity) app.current).onBackPressed();
        app.run(300);
        assertEquals(null, app.find("ctlGetPremium"));
        BillingManager.getInstance().setPurchased(false);
    }
}
