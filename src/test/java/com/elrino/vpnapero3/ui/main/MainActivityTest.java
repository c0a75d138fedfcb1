/*
 * Tests MainActivity's offline dialog and the rate prompt that appears on a back press at the
 * root. Each back press increments COUNT_SHOW_RATE, and the count decides whether a prompt shows:
 * after a plain launch the count becomes 2 with a prompt, 5 becomes 6 and the activity finishes
 * with no dialog, and 8 prompts. rate() fills the latest dialog's rating bar and taps a button
 * found by its text, and child does the depth-first search of the dialog's view tree.
 */
package com.elrino.vpnapero3.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;

import com.elrino.vpnapero3.AppHarness;
import com.free.vpn.proxy.unblock.vpnpro.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final AppHarness app = new AppHarness();
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        AppHarness.startServer();
        prefs = AppHarness.prefs();
        prefs.edit().putBoolean("IS_FIRST_OPEN", false).commit();
    }

    /**
     * Returns the first match in depth-first order. When text is given, the view is cast to
     * Button, so text may be passed only with Button as the type.
     */
    private static View child(View view, Class<?> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((Button) view).getText().toString()))) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = child(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The stars are set before the tap so the button's handler sees the rating; 500 ms of run time
     * lets the resulting actions run.
     */
    private Dialog rate(float stars, String button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RatingBar) child(dialog.getWindow().getDecorView(), RatingBar.class, null)).setRating(stars);
        child(dialog.getWindow().getDecorView(), Button.class, button).performClick();
        app.run(500);
        return dialog;
    }

    @Test
    public void offlineStartShowsTheDialogThatOnlyAgreeCloses() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection when it starts.
        shadowOf(cm).setActiveNetworkInfo(null);
        app.launch(MainActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Back does not dismiss the dialog; only tvAgree closes it.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tvAgree).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backAtTheRootOnCountOneRatesFiveStarsAndRunsTheReview() {
        app.launch(MainActivity.class);
        app.run(500);
        app.current.onBackPressed();
        assertEquals(2, prefs.getInt("COUNT_SHOW_RATE", 0));
        // Five stars and Submit set RATED, log under ReviewManager, and finish the activity.
        rate(5, "Submit");
        assertTrue(prefs.getBoolean("RATED", false));
        assertTrue(ShadowLog.getLogsForTag("ReviewManager").size() > 0);
        assertTrue(app.current.isFinishing());
    }

    @Test
    public void theCountDecidesThePromptAndTheAnswerDecidesRated() {
        prefs.edit().putInt("COUNT_SHOW_RATE", 5).commit();
        app.launch(MainActivity.class);
        // The latest dialog is captured before the back press, so finding the same one afterwards
        // shows that back opened no new dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        app.current.onBackPressed();
        assertEquals(before, ShadowDialog.getLatestDialog());
        assertTrue(app.current.isFinishing());
        assertEquals(6, prefs.getInt("COUNT_SHOW_RATE", 0));

        prefs.edit().putInt("COUNT_SHOW_RATE", 8).commit();
        app.launch(MainActivity.class);
        app.current.onBackPressed();
        // Three stars and Not now finish the activity but leave RATED false.
        rate(3, "Not now");
        assertTrue(app.current.isFinishing());
        assertFalse(prefs.getBoolean("RATED", false));
    }
}
