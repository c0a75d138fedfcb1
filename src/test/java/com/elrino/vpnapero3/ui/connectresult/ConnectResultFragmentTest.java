/*
 * Tests the connection result screen and the premium purchase sheet that this screen and home
 * open. Each test reaches MainActivity through the splash; openResult then navigates from the
 * shown fragment with a Server named Japan and a connected flag. Billing state on the
 * BillingManager singleton is reset before and after every test because the singleton outlives a
 * test, and a purchase flag left set hides the upgrade link. recordBilling replaces the billing
 * listener so that each buy attempt's outcome lands in the billing list, which the purchase tests
 * compare.
 */
package com.elrino.vpnapero3.ui.connectresult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.ads.control.billing.BillingManager;
import com.ads.control.funtion.BillingListener;
import com.elrino.vpnapero3.App;
import com.elrino.vpnapero3.AppHarness;
import com.elrino.vpnapero3.model.Server;
import com.elrino.vpnapero3.ui.home.HomeFragment2;
import com.elrino.vpnapero3.ui.home.HomeFragment2Directions;
import com.elrino.vpnapero3.ui.main.MainActivity;
import com.elrino.vpnapero3.ui.splash.SplashActivity;
import com.elrino.vpnapero3.utils.AppPreferences;
import com.free.vpn.proxy.unblock.vpnpro.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.ArrayList;
import java.util.List;

/** The result screen is opened through home's navigation action with its args, as home's connect does. */
@RunWith(RobolectricTestRunner.class)
public class ConnectResultFragmentTest {
    private final AppHarness app = new AppHarness();
    /**
     * Messages the recording listener receives, in arrival order; each test instance gets a fresh
     * list.
     */
    private final List<String> billing = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Cleared before the splash runs, so every screen starts as unpaid.
        BillingManager.getInstance().setPurchased(false);
        BillingManager.getInstance().a_6 = null;
        AppHarness.startServer();
        // With IS_FIRST_OPEN false the splash goes on to MainActivity instead of the language
        // screen.
        AppHarness.prefs().edit()
                .putBoolean("IS_FIRST_OPEN", false).commit();
        app.launch(SplashActivity.class);
        app.runUntil(() -> app.current instanceof MainActivity, 10000);
        // The remote config serves ads_native_success_3 true (the upgrade link shows with the ad
        // area); the splash's CallbackDispatcher stores false for every ad flag.
        AppPreferences.getInstance().prefs.edit().putBoolean("ads_native_success_3", true).commit();
        // A looping animation (the result's loader) must not move the clock by itself.
        ShadowChoreographer.setPaused(true);
    }

    /**
     * Puts the singleton back to unpaid and removes the recording listener so it does not carry
     * into the next test.
     */
    @After
    public void tearDown() {
        BillingManager.getInstance().setPurchased(false);
        BillingManager.getInstance().a_6 = null;
        BillingManager.getInstance().setListener(null);
    }

    @Test
    public void theResultShowsTheServerAndFinishReturnsHome() {
        // Before the loader finishes, the server name is missing and Finish is disabled; after
        // 2000 ms of run time both are ready.
        openResult(true);
        assertEquals(List.of("Upgrade", "Connected", "Finish"), app.texts());
        assertFalse(app.find("btnFinish").isEnabled());
        app.run(2000);
        assertEquals(List.of("Upgrade", "Japan", "Connected", "Finish"), app.texts());
        assertTrue(app.find("btnFinish").isEnabled());
        // Finish returns to home and records on MainActivity that the back press was handled.
        app.click("btnFinish");
        assertTrue(shown() instanceof HomeFragment2);
        assertTrue(((MainActivity) app.current).getBackPressHandled());

        // Opened again as disconnected, the same screen reports Disconnected.
        openResult(false);
        app.run(2000);
        assertTrue(app.texts().contains("Disconnected"));
    }

    @Test
    public void upgradeOpensTheSheetWithBothPlansAndStaysUnpaid() {
        openResult(true);
        // The sheet's texts follow the [dialog] marker in app.texts(), so the slice keeps only the
        // sheet.
        app.click("tvUpgrade");
        recordBilling();
        List<String> texts = app.texts();
        assertEquals(List.of("Go Premium", "No ads, unlimited time, all VIP servers", "Monthly", "$4.99 / month",
                "Yearly", "$29.99 / year", "Upgrade", "Continue with the free plan"),
                texts.subList(texts.indexOf("[dialog]") + 1, texts.size()));
        // Monthly is the default plan. No real purchase happens, so billing reports an error
        // naming the monthly product and the paid flag stays false.
        app.click("btnUpgradeNow");
        assertEquals(List.of("not purchased: sub.vpn.monthly.191"), billing);
        assertFalse(BillingManager.getInstance().isPurchased);
        app.click("txtContinueFree");
        assertFalse(app.texts().contains("[dialog]"));
    }

    @Test
    public void aPlanTapMovesTheChoiceThatUpgradeBuys() {
        // No result screen is opened in this test, so this is the upgrade button on the main
        // screen that setUp reached.
        app.click("btnUpgrade");
        recordBilling();
        assertTrue(app.find("ctlPurchaseOptionMonth").isSelected());
        app.click("ctlPurchaseOptionYear");
        assertTrue(app.find("ctlPurchaseOptionYear").isSelected());
        assertFalse(app.find("ctlPurchaseOptionMonth").isSelected());
        app.click("btnUpgradeNow");
        assertEquals(List.of("not purchased: sub.vpn.yearly.191"), billing);
        app.click("imgPurchaseClose");
        assertFalse(app.texts().contains("[dialog]"));
        app.click("btnUpgrade"); // opened again, on the month plan
        app.click("btnUpgradeNow");
        assertEquals("not purchased: sub.vpn.monthly.191", billing.get(1));
    }

    @Test
    public void aPurchaseHidesTheUpgradeOnTheResultAndHome() {
        openResult(true);
        app.run(2000);
        app.click("tvUpgrade");
        // Setting the purchased flag while the sheet is open updates the result screen within 300
        // ms: Upgrade disappears there, and home shows none after Finish.
        BillingManager.getInstance().setPurchased(true);
        app.run(300);
        assertEquals(List.of("Japan", "Connected", "Finish"), app.texts());
        app.click("btnFinish");
        assertFalse(app.texts().contains("Upgrade"));
    }

    /** Billing's answers to a purchase, in place of home's listener. */
    private void recordBilling() {
        // Success appends "paid", an error appends its message, and billing-ready is ignored.
        BillingManager.getInstance().setListener(new BillingListener() {
            @Override public void onPurchaseSuccess(String productId, String purchaseInfo) { billing.add("paid"); }
            @Override public void onPurchaseError(String message) { billing.add(message); }
            @Override public void onBillingReady() { }
        });
    }

    /**
     * A bare Server carrying only the two country fields is enough for the screen. The action
     * comes from home's directions, and each call is made while home is shown; 300 ms lets the
     * navigation settle.
     */
    private void openResult(boolean connected) {
        Server server = new Server();
        server.countryLong = "Japan";
        server.countryShort = "JP";
        NavHostFragment.findNavController(shown()).navigate(HomeFragment2Directions.toConnectResult(server, connected));
        app.run(300);
    }

    private Fragment shown() {
        // The nav host inside container_fragment; its primary navigation fragment is the
        // destination on screen.
        Fragment host = ((FragmentActivity) app.current).getSupportFragmentManager().findFragmentById(R.id.container_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
