/*
 * Drives the app-lock setup screens under Robolectric through an AppHarness: the pattern or PIN
 * screen, the security-question screen, and the locked-app lists that MainActivity shows after
 * them. Each test launches a screen, acts on views by their id names, and then checks the latest
 * toast, the title, the saved preferences and which activity is current. setUp starts the
 * harness's server and fetches its SharedPreferences, so the assertions read the same store the
 * screens write. The pattern test depends on call order: its first launch stores a pattern, and
 * its second launch finds that pattern saved and only checks it.
 */
package com.elrino.vpnapero3.ui.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.elrino.vpnapero3.AppHarness;
import com.elrino.vpnapero3.ui.applock.pass.PasswordAppLockActivity;
import com.elrino.vpnapero3.ui.applock.question.QuestionAppLockActivity;
import com.elrino.vpnapero3.ui.applock.systemapp.SystemAppFragment;
import com.elrino.vpnapero3.ui.applock.userapp.UserAppFragment;
import com.elrino.vpnapero3.ui.main.MainActivity;
import com.free.vpn.proxy.unblock.vpnpro.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppLockTest {
    /**
     * One harness per test instance; app.current is the activity left in front by the latest step,
     * and the assertions inspect it.
     */
    private final AppHarness app = new AppHarness();
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        AppHarness.startServer();
        prefs = AppHarness.prefs();
    }

    /**
     * Reaches the title through the lock view's root view and the drawing layout. If lockView is
     * absent, as in PIN mode, find returns null and this throws a NullPointerException.
     */
    private String title() {
        return ((android.widget.TextView) app.find("lockView").getRootView().findViewById(R.id.layoutDraw)
                .findViewById(R.id.tvTitle)).getText().toString();
    }

    @Test
    public void patternIsSetWithFourDotsTwiceThenChecked() {
        // First launch with no saved pattern, so drawing sets a new one.
        app.launch(PasswordAppLockActivity.class);
        // Three dots are below the four-dot minimum, so the pattern is refused with a toast and
        // the first draw has to be repeated.
        app.draw("lockView", "123");
        assertEquals("Connect at least 4 dots", ShadowToast.getTextOfLatestToast());
        app.draw("lockView", "1235");
        assertEquals("Draw the pattern again to confirm", title());
        // A confirmation that differs from the first draw ("1236" against "1235") is refused;
        // tvReset then drops the pending first pattern and brings back the first title.
        app.draw("lockView", "1236");
        assertEquals("Wrong pattern, try again", ShadowToast.getTextOfLatestToast());
        app.click("tvReset");
        assertEquals("Draw a pattern to lock", title());
        // The same pattern drawn twice is stored as its dot string and the question screen opens.
        // Reading the flag with a default of true proves the key was written as false and is not
        // just missing.
        app.draw("lockView", "1478");
        app.draw("lockView", "1478");
        assertEquals("1478", prefs.getString("pass_word_app_lock", ""));
        assertFalse(prefs.getBoolean("set_pass_word_app_lock", true));
        assertTrue(app.current instanceof QuestionAppLockActivity);

        // On the second launch a pattern is saved, so there is no reset link, a wrong pattern is
        // refused, and the stored one leads straight to the question screen.
        app.launch(PasswordAppLockActivity.class);
        assertNull(app.find("tvReset"));
        app.draw("lockView", "147");
        assertEquals("Wrong pattern, try again", ShadowToast.getTextOfLatestToast());
        app.draw("lockView", "1478");
        assertTrue(app.current instanceof QuestionAppLockActivity);
    }

    @Test
    public void pinPadDotsFollowTheKeys() {
        app.launch(PasswordAppLockActivity.class);
        // imgTypeLock switches between the pattern view and the number pad; the pad removes
        // lockView from the tree, so find returns null.
        app.click("imgTypeLock");
        assertNull(app.find("lockView"));
        app.click("tvNumber1");
        app.click("tvNumber2");
        app.click("tvNumber3");
        // Three digits and then ivPre leave two entered: the second indicator has a drawable and
        // the third has none, so the dots follow the entered count and not the number of taps.
        app.click("ivPre");
        assertNotNull(((ImageView) app.find("ivPass2")).getDrawable());
        assertNull(((ImageView) app.find("ivPass3")).getDrawable());
        app.click("imgTypeLock");
        assertNotNull(app.find("lockView"));
    }

    @Test
    public void questionIsSavedThenTheAppListsShow() {
        // Apps are installed first so that the lists reached after saving have entries.
        AppHarness.installApps();
        app.launch(QuestionAppLockActivity.class);
        Spinner spinner = (Spinner) app.find("questionsSpinner");
        assertEquals(6, spinner.getAdapter().getCount());
        // Saving with an empty answer is refused with a toast, and nothing is written under
        // answer.
        app.click("imgTypeLock");
        assertEquals("This box cannot be left blank", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.contains("answer"));
        spinner.setSelection(4); // a pick that comes with no item view, as after a restore
        // The user's pick as Android makes it (Robolectric's own shortcut passes no item view).
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        // The property is cleared right after, so later selections go back to the shortcut;
        // question_number reading 2 shows that this real pick replaced the earlier position 4.
        spinner.setSelection(2);
        System.clearProperty("robolectric.useRealSpinnerSelection");
        // The answer is typed with spaces around it and stored trimmed.
        app.type("edtAnswer", " Rex ");
        app.click("imgTypeLock");
        assertEquals("Rex", prefs.getString("answer", ""));
        assertEquals(2, prefs.getInt("question_number", -1));

        // After saving, MainActivity opens on the locked-apps list destination within three
        // seconds of run time.
        app.runUntil(() -> app.current instanceof MainActivity, 3000);
        MainActivity main = (MainActivity) app.current;
        assertEquals(R.id.listAppsLockFragment, main.getNavController().getCurrentDestination().getId());
        assertTrue(app.texts().containsAll(List.of("System apps", "User apps")));
        // Left and opened again, the list shows its pages anew.
        main.getNavController().popBackStack();
        main.getNavController().navigate(R.id.listAppsLockFragment);
        // 300 ms of run time lets the pages load their app lists before they are read.
        app.run(300);
        assertTrue(app.texts().contains("Chrome"));
        // Each page in the list fragment's child manager is matched by type. The system page must
        // hold exactly the two system packages in this order, and the user page must hold the
        // installed user apps but not Chrome.
        List<String> system = new ArrayList<>(), user = new ArrayList<>();
        Fragment list = main.getNavHostFragment().getChildFragmentManager().getPrimaryNavigationFragment();
        for (Fragment page : list.getChildFragmentManager().getFragments()) {
            if (page instanceof SystemAppFragment) packageNames(((SystemAppFragment) page).getAdapter().getListAppLock(), system);
            if (page instanceof UserAppFragment) packageNames(((UserAppFragment) page).getAppAdapter().getListAppLock(), user);
        }
        assertEquals(List.of("com.android.chrome", "com.google.android.gm"), system);
        assertTrue(user.containsAll(List.of("org.example.notes", "org.example.weather")));
        assertFalse(user.contains("com.android.chrome"));
    }

    /**
     * Appends package names in list order, which the order-sensitive equality check on the system
     * list needs.
     */
    private static void packageNames(List<android.content.pm.ApplicationInfo> apps, List<String> into) {
        for (android.content.pm.ApplicationInfo info : apps) into.add(info.packageName);
    }
}
