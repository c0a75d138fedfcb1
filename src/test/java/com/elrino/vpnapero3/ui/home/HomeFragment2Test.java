/*
 * Tests home's connect toggle, the two-hour free-time countdown and the one-hour bonus button,
 * with the VPN run in-process. setUp clears static state the app keeps between tests: the VPN
 * thread and status, the purchase flag, the current server, the timer flags, the remaining time,
 * and the one-shot server-event and pick flags. It then goes through the splash and picks Japan,
 * so every test begins at home with a chosen server. Most tests connect, tap Finish on the result
 * screen to return home, move time with app.run, and read AppState.remainingTime and the shown
 * labels. Bonus state lives in the preferences IsClickBtnTimeBonus, millisLeft and endTime, which
 * newHomeAfterABonusStop writes directly.
 */
package com.elrino.vpnapero3.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.util.Pair;
import android.widget.TextView;

import com.ads.control.billing.BillingManager;
import com.elrino.vpnapero3.App;
import com.elrino.vpnapero3.AppHarness;
import com.elrino.vpnapero3.core.AppState;
import com.elrino.vpnapero3.service.CountDownService;
import com.elrino.vpnapero3.ui.main.MainActivity;
import com.elrino.vpnapero3.ui.splash.SplashActivity;
import com.elrino.vpnapero3.utils.AppUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.OpenVPNThread;

@RunWith(RobolectricTestRunner.class)
public class HomeFragment2Test {
    private final AppHarness app = new AppHarness();

    @Before
    public void setUp() throws Exception {
        AppHarness.startServer();
        // These fields are static, so without this reset, values from a previous test would still
        // be in place when the next connect starts.
        OpenVPNThread.stop();
        OpenVPNService.setDefaultStatus();
        BillingManager.getInstance().setPurchased(false);
        AppUtils.currentServer = null;
        App.currentServer.setValue(null);
        App.isTimerStarted = false;
        App.isTimeUp = false;
        AppState.remainingTime = 0;
        HomeFragment2.serverEventSent = false;
        MainActivity.Companion.setServerPicked(false);
        MainActivity.Companion.setConnectTapped(false);
        AppHarness.prefs().edit()
                .putBoolean("IS_FIRST_OPEN", false).commit();
        app.launch(SplashActivity.class);
        app.runUntil(() -> app.current instanceof MainActivity, 10000);
        // Home's server card opens the list; a picked server returns home as the chosen one.
        app.click("txt_change_server");
        app.click("text:Japan");
        app.click("txtSubNationName");
    }

    @After
    public void tearDown() {
        // Releases the harness after each test.
        app.close();
    }

    /**
     * Taps the toggle and waits up to 5000 ms of run time for Connected, the point at which the
     * result screen is showing.
     */
    private void connect() {
        app.click("btnToggleConnect");
        app.runUntil(() -> app.texts().contains("Connected"), 5000);
    }

    /**
     * The fragment on top of the nav host; the cast fails if home is not the one shown.
     */
    private HomeFragment2 home() {
        return (HomeFragment2) ((MainActivity) app.current).getNavHostFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private String text(String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    @Test
    public void theToggleConnectsToTheChosenServerAndOpensTheResultScreen() {
        // Events logged before the connect are counted, so the check covers only the new ones:
        // exactly one CountServer event that carries the country name.
        List<Pair<String, Bundle>> before = FirebaseAnalytics.getInstance(app.current).getLoggedEvents();
        HomeFragment2 home = home();
        connect();
        // Kept so the test can later show that returning home reuses this runnable and does not
        // post a new one.
        Runnable countdown = home.getHandlerRunnable();
        assertEquals("CONNECTED", OpenVPNService.getStatus());
        assertEquals("connected", App.getInstance().getAdState().connectionState.get());
        assertTrue(app.texts().contains("Japan"));
        List<Pair<String, Bundle>> events = FirebaseAnalytics.getInstance(app.current).getLoggedEvents();
        assertEquals(before.size() + 1, events.size());
        assertEquals("CountServer", events.get(before.size()).first);
        assertEquals("Japan", events.get(before.size()).second.getString("CountryName"));
        // Back home on the live connection: it is shown, its countdown is not started again.
        app.click("btnFinish");
        assertSame(home, home());
        assertSame(countdown, home.getHandlerRunnable());
    }

    @Test
    public void aProfileWithoutRemoteDoesNotConnectAndTimesOut() {
        // A profile without a remote line cannot reach a server. A zero-second timeout makes the
        // connect give up, and the state returns to connect within 60000 ms of run time.
        App.currentServer.getValue().oVpnConfigData = "client\ndev tun\n";
        home().setConnectTimeoutSeconds(0);
        app.click("btnToggleConnect");
        app.runUntil(() -> "connect".equals(App.getInstance().getAdState().connectionState.get()), 60000);
        assertEquals("DISCONNECT", OpenVPNService.getStatus());
        assertEquals("Connection timed out, try another server", ShadowToast.getTextOfLatestToast());
        assertTrue(app.texts().contains("Tap to connect"));
    }

    @Test
    public void disconnectStopsTheVpnAndTheResultScreenSaysDisconnected() {
        connect();
        app.click("btnFinish");
        // Disconnecting from home stops the VPN, shows the result screen as Disconnected and stops
        // CountDownService. Finish is enabled once the loader ends, and home then offers to
        // connect again.
        app.click("btn_disconnect");
        assertEquals("DISCONNECT", OpenVPNService.getStatus());
        assertTrue(app.texts().contains("Disconnected"));
        assertFalse(app.services.containsKey(CountDownService.class.getName()));
        app.runUntil(() -> app.find("btnFinish").isEnabled(), 10000);
        app.click("btnFinish");
        assertTrue(app.texts().contains("Tap to connect"));
    }

    @Test
    public void twoHoursCountDownAndTimeUpDisconnects() {
        connect();
        app.click("btnFinish");
        // The free time starts at two hours (7200 s) and a few seconds have passed since the
        // connect, so the value lies strictly between 7180 and 7200 and the label reads 01:59:ss.
        long left = AppState.remainingTime;
        assertTrue(left > 7180 && left < 7200);
        String shown = text("tv_time_connected");
        assertTrue(shown, shown.matches("01:59:\\d\\d"));
        // Five seconds of run time take exactly 5 off the remaining time, one per second.
        app.run(5000);
        assertEquals(left - 5, AppState.remainingTime);
        assertFalse(shown.equals(text("tv_time_connected")));
        // With 2 s left, 3 s of run time reach zero, which disconnects the VPN and returns the
        // state to connect.
        AppState.remainingTime = 2;
        app.run(3000);
        assertEquals("Your free time is up, the VPN is disconnected", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount()); // told once, though home was resumed twice
        assertEquals("DISCONNECT", OpenVPNService.getStatus());
        assertEquals("connect", App.getInstance().getAdState().connectionState.get());
    }

    @Test
    public void theTimerShowsHoursMinutesAndSeconds() {
        connect();
        app.click("btnFinish");
        HomeFragment2 home = home();
        // The service is stopped first so no tick changes the value between setting it and reading
        // the label. 37230 s is 36000 + 1200 + 30, which gives 10:20:30.
        home.stopCountDownService();
        AppState.remainingTime = 37230;
        new TimerUpdater(home).run();
        assertEquals("10:20:30", text("tv_time_connected"));
    }

    @Test
    public void theBonusAddsAnHourGreysForFiveMinutesThenRestores() {
        connect();
        app.click("btnFinish");
        long left = AppState.remainingTime;
        // The bonus adds 3600 s, and the check allows for a few seconds already passed. The button
        // then shows a five-minute cooldown, and a second tap adds nothing.
        app.click("layout_time_bonus");
        assertTrue(AppState.remainingTime > left + 3590);
        assertTrue(text("tvtTimeBonus"), text("tvtTimeBonus").matches("05:00|04:5\\d"));
        long withBonus = AppState.remainingTime;
        app.click("layout_time_bonus");
        assertTrue(AppState.remainingTime <= withBonus);
        // After 300000 ms (five minutes) the label is back to +1 Hour and the flag is written as
        // false; the default of true proves it was written.
        app.run(300000);
        assertEquals("+1 Hour", text("tvtTimeBonus"));
        assertFalse(AppHarness.prefs().getBoolean("IsClickBtnTimeBonus", true));
    }

    @Test
    public void theBonusCountdownSurvivesANewHomeScreen() {
        connect();
        app.click("btnFinish");
        app.click("layout_time_bonus");
        // One minute into the cooldown, a server change builds a new home fragment. The cooldown
        // carries on there and reads 03:5x, four minutes less the reconnect time, instead of
        // restarting at 05:00.
        app.run(60000);
        HomeFragment2 before = home();
        app.click("txt_change_server");
        app.click("text:Korea Republic of");
        app.click("txtSubNationName");
        app.runUntil(() -> app.texts().contains("Connected"), 5000);
        app.click("btnFinish");
        assertFalse(before == home());
        assertTrue(text("tvtTimeBonus"), text("tvtTimeBonus").matches("03:5\\d"));
    }

    @Test
    public void aBonusStoppedForMinutesResumesWithWhatIsLeftOrIsOver() {
        connect();
        app.click("btnFinish");
        // 240000 ms left and stopped 130000 ms ago gives 110 s on the new home, shown as 01:4x or
        // 01:5x. With 120000 ms left and the same gap the bonus is over, so the label is +1 Hour
        // and the flag is false.
        newHomeAfterABonusStop(240000, 130000);
        assertTrue(text("tvtTimeBonus"), text("tvtTimeBonus").matches("01:[45]\\d"));
        newHomeAfterABonusStop(120000, 130000);
        assertEquals("+1 Hour", text("tvtTimeBonus"));
        assertFalse(AppHarness.prefs().getBoolean("IsClickBtnTimeBonus", true));
    }

    /** A new home screen after a stop with this much bonus left, that long ago. */
    private void newHomeAfterABonusStop(long millisLeft, long stoppedFor) {
        // The preferences are written after leaving home and before picking a server, so the home
        // built on return reads them; endTime is placed stoppedFor ms in the past.
        app.click("txt_change_server");
        AppHarness.prefs().edit().putBoolean("IsClickBtnTimeBonus", true).putLong("millisLeft", millisLeft)
                .putLong("endTime", System.currentTimeMillis() - stoppedFor).commit();
        app.click("text:Korea Republic of");
        app.click("txtSubNationName");
        app.runUntil(() -> app.texts().contains("Connected"), 5000);
        app.click("btnFinish");
    }
}
