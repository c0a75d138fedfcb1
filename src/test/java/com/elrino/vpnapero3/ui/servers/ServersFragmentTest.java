/*
 * Tests the server list opened from home's server card: groups that expand, the Free and VIP tabs,
 * search filtering, the refusal of a pick while connecting, and an empty list. connectionState is
 * set to connect before the splash so the list opens in a state where a pick is accepted; one test
 * sets it to connecting to check the refusal. The last test edits the list_server_free and
 * list_server_vip preferences to produce empty lists.
 */
package com.elrino.vpnapero3.ui.servers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.elrino.vpnapero3.App;
import com.elrino.vpnapero3.AppHarness;
import com.elrino.vpnapero3.model.Server;
import com.elrino.vpnapero3.ui.main.MainActivity;
import com.elrino.vpnapero3.ui.splash.SplashActivity;
import com.free.vpn.proxy.unblock.vpnpro.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ServersFragmentTest {
    private final AppHarness app = new AppHarness();

    @Before
    public void setUp() throws Exception {
        AppHarness.startServer();
        AppHarness.prefs().edit()
                .putBoolean("IS_FIRST_OPEN", false).commit();
        App.getInstance().getAdState().connectionState.set("connect");
        app.launch(SplashActivity.class);
        app.runUntil(() -> app.current instanceof MainActivity, 10000);
        app.click("layoutChangeSever");
    }

    @Test
    public void groupsExpandTheVipTabListsAndAPickReturnsHomeUnlessConnecting() {
        // The Free tab lists each country with its label, and every group starts collapsed.
        assertEquals(Arrays.asList("Free", "VIP", "Japan", "Free server", "Korea Republic of", "Free server",
                "Germany", "Free server", "Thailand", "Free server"), app.texts());
        assertTrue(app.find("layoutMore").hasOnClickListeners()); // the group's own row opens it
        // Tapping a country opens its group and adds two more Japan entries, three in all; a
        // second tap collapses it.
        app.click("text:Japan");
        assertEquals(3, app.texts().stream().filter("Japan"::equals).count());
        app.click("text:Japan");
        assertEquals(1, app.texts().stream().filter("Japan"::equals).count());

        app.click("text:VIP");
        assertEquals(Arrays.asList("Free", "VIP", "United States", "Premium server", "United Kingdom",
                "Premium server", "Singapore", "Premium server"), app.texts());
        app.click("text:United Kingdom");
        // While connecting, the pick is refused with a toast and the list stays up, as Singapore
        // still showing proves.
        App.getInstance().getAdState().connectionState.set("connecting");
        app.click("txtSubNationName");
        assertEquals("You cannot change the server while connecting", ShadowToast.getTextOfLatestToast());
        assertTrue(app.texts().contains("Singapore"));

        App.getInstance().getAdState().connectionState.set("connect");
        // Back in the connect state, the same pick becomes App.currentServer, a VIP server with
        // code GB, and home shows it.
        app.click("txtSubNationName");
        Server picked = App.currentServer.getValue();
        assertEquals("GB", picked.countryShort);
        assertTrue(picked.isVip);
        assertTrue(app.texts().contains("Tap to connect"));
        assertTrue(app.texts().contains("United Kingdom"));
    }

    @Test
    public void aKeywordFiltersTheGroupsAndNonsenseShowsTheEmptyText() {
        // The keyword is listed first, then only the countries whose names contain "an": Japan,
        // Germany and Thailand; Korea Republic of is dropped.
        app.type("edtSearch", "an");
        assertEquals(Arrays.asList("an", "Free", "VIP", "Japan", "Free server", "Germany", "Free server",
                "Thailand", "Free server"), app.texts());
        app.type("edtSearch", "qwxz");
        // A keyword with no match shows No server found, and clearing the field brings back the
        // full list.
        assertEquals(Arrays.asList("qwxz", "Free", "VIP", "No server found"), app.texts());
        app.type("edtSearch", "");
        assertTrue(app.texts().contains("Korea Republic of"));
    }

    @Test
    public void noServersEndTheLoading() {
        // With the VIP key removed and Free set to an empty array, each tab still hides its
        // progress bar.
        AppHarness.prefs().edit().remove("list_server_vip").putString("list_server_free", "[]").commit();
        app.click("text:VIP");
        assertEquals(View.GONE, app.current.findViewById(R.id.progressBar).getVisibility());
        app.click("text:Free");
        assertEquals(View.GONE, app.current.findViewById(R.id.progressBar).getVisibility());
    }
}
