/*
 * Runs SplashActivity against the server that AppHarness starts, once on a first open and once
 * with the server down. On a first open the splash must fill App.serverList with five non-US
 * servers, each with a profile that holds a remote line, save the free and VIP lists as
 * preferences, and move on to LanguageActivity. With the server down and the first open already
 * passed, it must still reach MainActivity and leave the list object and both cached preferences
 * untouched.
 */
package com.elrino.vpnapero3.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.elrino.vpnapero3.App;
import com.elrino.vpnapero3.AppHarness;
import com.elrino.vpnapero3.model.Server;
import com.elrino.vpnapero3.ui.language.LanguageActivity;
import com.elrino.vpnapero3.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final AppHarness app = new AppHarness();
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        AppHarness.startServer();
        prefs = AppHarness.prefs();
    }

    @Test
    public void firstOpenLoadsTheServersAndOpensTheLanguageScreen() {
        app.launch(SplashActivity.class);
        app.runUntil(() -> app.current instanceof LanguageActivity, 10000);
        List<Server> servers = App.serverList.getValue();
        assertEquals(5, servers.size());
        for (Server server : servers) {
            assertFalse("US".equals(server.countryShort));
            assertTrue(server.oVpnConfigData.contains("remote "));
        }
        assertTrue(prefs.getString("list_server_free", "").contains("\"countryShort\":\"JP\""));
        assertTrue(prefs.getString("list_server_vip", "").contains("GB"));
    }

    @Test
    public void withTheServerDownTheSplashMovesOnAndKeepsTheCachedLists() {
        AppHarness.serverDown();
        // Distinct cached values that the test reads back, to show that the failed fetch wrote
        // nothing over them.
        prefs.edit().putBoolean("IS_FIRST_OPEN", false).putString("list_server_free", "[]")
                .putString("list_server_vip", "[vip]").commit();
        List<Server> before = App.serverList.getValue();
        app.launch(SplashActivity.class);
        app.runUntil(() -> app.current instanceof MainActivity, 10000);
        // assertSame rather than assertEquals: the LiveData must still hold the very same list
        // object.
        assertSame(before, App.serverList.getValue());
        assertEquals("[]", prefs.getString("list_server_free", ""));
        assertEquals("[vip]", prefs.getString("list_server_vip", ""));
    }
}
