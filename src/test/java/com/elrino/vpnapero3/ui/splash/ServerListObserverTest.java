/*
 * Feeds ServerListObserver two raw CSV bodies and checks the shared App.serverList and the saved
 * list_server_free preference. The first body has marker lines, a header and three servers, and
 * the US server must be dropped. The second body holds one good line and one short line, and both
 * the list and the saved JSON must stay as they were.
 */
package com.elrino.vpnapero3.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.elrino.vpnapero3.App;
import com.elrino.vpnapero3.AppHarness;
import com.elrino.vpnapero3.model.Server;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

@RunWith(RobolectricTestRunner.class)
public class ServerListObserverTest {
    /**
     * Builds one 15-field CSV row, with the country name in the sixth field, the short code in the
     * seventh and a base64 OpenVPN profile in the last.
     */
    private static String line(String country, String code) {
        String profile = Base64.encodeToString(("client\nremote vpn." + code + ".example.net 1194\n").getBytes(), Base64.NO_WRAP);
        return "vpn1,192.0.2.1,100,10,1000," + country + "," + code + ",1,1,1,1,2weeks,op,msg," + profile;
    }

    @Test
    public void markerLinesAndUsAreSkippedAndABrokenBodyKeepsTheCachedList() {
        new AppHarness();
        String body = "*vpn_servers\n#HostName,IP\n" + line("Japan", "JP") + "\n" + line("United States", "US")
                + "\n" + line("Korea Republic of", "KR") + "\n*\n";
        new ServerListObserver().onSuccess(ResponseBody.create(MediaType.get("text/plain"), body));
        AppHarness.idle();
        List<Server> servers = App.serverList.getValue();
        assertEquals(2, servers.size());
        assertEquals("KR", servers.get(1).countryShort);
        String saved = AppHarness.prefs().getString("list_server_free", "");
        assertTrue(saved.contains("\"JP\"") && saved.contains("\"KR\"") && !saved.contains("\"US\""));

        new ServerListObserver().onSuccess(ResponseBody.create(MediaType.get("text/plain"),
                line("Germany", "DE") + "\nbroken,line\n"));
        AppHarness.idle();
        assertEquals(servers, App.serverList.getValue());
        assertEquals(saved, AppHarness.prefs().getString("list_server_free", ""));
    }
}
