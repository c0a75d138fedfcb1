/*
 * Tests the first-run language screen: the splash routes there on a fresh start, a pick is saved
 * under LANGUAGE and applied as the locale, and the next start goes straight to MainActivity.
 * setUp clears the locale helper and tearDown puts the JVM default locale back to English, because
 * both are process-wide and one test switches the default to French.
 */
package com.elrino.vpnapero3.ui.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.widget.RadioButton;

import com.elrino.vpnapero3.AppHarness;
import com.elrino.vpnapero3.model.Language;
import com.elrino.vpnapero3.ui.main.MainActivity;
import com.elrino.vpnapero3.ui.splash.SplashActivity;
import com.elrino.vpnapero3.utils.ActivityUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {
    private final AppHarness app = new AppHarness();
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        AppHarness.startServer();
        ActivityUtils.INSTANCE.setLocale(null);
        prefs = AppHarness.prefs();
    }

    @After
    public void tearDown() {
        Locale.setDefault(Locale.ENGLISH);
    }

    @Test
    public void pickedLanguageIsSavedAndAppliedAndTheNextStartSkipsTheScreen() {
        app.launch(SplashActivity.class);
        app.runUntil(() -> app.current instanceof LanguageActivity, 10000);
        // Confirming with nothing picked leaves the screen open.
        app.click("imgLanguageSet");
        assertTrue("confirm before a pick does nothing", app.current instanceof LanguageActivity);
        app.click("text:Spanish");
        app.click("imgLanguageSet");
        app.runUntil(() -> app.current instanceof MainActivity, 3000);
        assertEquals("es", prefs.getString("LANGUAGE", ""));
        assertFalse(prefs.getBoolean("IS_FIRST_OPEN", true));
        // The saved code, the cleared first-open flag, the activity's configuration locale and a
        // Spanish string on home together show that the pick took effect.
        assertEquals("es", app.current.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertNotNull("the main screen shows Spanish", app.find("text:Toca para conectar"));

        // A second harness starts the splash again over the same preferences and goes straight to
        // MainActivity in Spanish.
        AppHarness next = new AppHarness();
        next.launch(SplashActivity.class);
        next.runUntil(() -> next.current instanceof MainActivity, 10000);
        assertEquals("es", next.current.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void deviceLanguageComesFirstAndTheSavedOneIsChecked() {
        // With no saved language, the device default is listed first and no row is marked as
        // chosen.
        Locale.setDefault(Locale.FRENCH);
        app.launch(LanguageActivity.class);
        LanguageAdapter adapter = ((LanguageActivity) app.current).getAdapter();
        assertEquals("fr", adapter.getLanguages().get(0).getCode());
        for (Language language : adapter.getLanguages()) assertFalse(language.isChoose());

        // Once hi is saved, it moves to the top and is the only chosen row; 500 ms of run time
        // lets the relaunched screen apply the saved choice.
        prefs.edit().putString("LANGUAGE", "hi").commit();
        app.launch(LanguageActivity.class);
        app.run(500);
        adapter = ((LanguageActivity) app.current).getAdapter();
        assertEquals("hi", adapter.getLanguages().get(0).getCode());
        for (Language language : adapter.getLanguages()) {
            assertEquals("hi".equals(language.getCode()), language.isChoose());
        }
        // The radio button is found through the parent of the row label that shows the india
        // string.
        RadioButton hindi = ((android.view.View) app.find("text:" + app.current.getString(com.free.vpn.proxy.unblock.vpnpro.R.string.india)).getParent()).findViewById(
                com.free.vpn.proxy.unblock.vpnpro.R.id.rbLanguage);
        assertTrue(hindi.isChecked());
    }
}
