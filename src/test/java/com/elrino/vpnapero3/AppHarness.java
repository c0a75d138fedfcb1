package com.elrino.vpnapero3;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ads.control.billing.BillingManager;
import com.elrino.stubs.server.StubServer;
import com.elrino.vpnapero3.utils.AppPreferences;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowVpnService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Runs the app the way Android does, for the start command and the tests: the stand-in server of
 * stubs/ on localhost with the app's settings pointed at it, the main looper run as the clock
 * passes (with real time for the network threads), and each activity the app starts followed.
 */
public class AppHarness {
    private static StubServer server;
    /** The system's VPN consent screen, which VpnService.prepare asks for until the user allows. */
    private static final ComponentName VPN_CONSENT =
            new ComponentName("com.android.vpndialogs", "com.android.vpndialogs.ConfirmDialog");
    public Activity current;
    /** Every activity intent the app started, followed or not (choosers, other apps). */
    public final List<Intent> started = new ArrayList<>();
    private final Set<View> loaded = new HashSet<>();
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    /** The app's started services, by class name, run as Android runs them. */
    public final Map<String, ServiceController<? extends Service>> services = new HashMap<>();

    /** A new run starts on the new application's preferences, as a new process would. */
    public AppHarness() {
        AppPreferences.instance = null;
        // The local broadcasts too: receivers of an earlier run's screens are gone.
        try {
            Field lbm = LocalBroadcastManager.class.getDeclaredField("mInstance");
            lbm.setAccessible(true);
            lbm.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the stand-in server once and points the server list and remote config at it. */
    public static synchronized void startServer() throws IOException {
        if (server == null) {
            server = new StubServer();
            server.start(0);
        }
        System.setProperty("vpn.api.base.url", server.getBaseUrl());
        System.setProperty("remote.config.url", server.getBaseUrl() + "remote-config.json");
    }

    /** Points the app at a port where nothing listens: the server is down. */
    public static void serverDown() {
        System.setProperty("vpn.api.base.url", "http://127.0.0.1:9/");
        System.setProperty("remote.config.url", "http://127.0.0.1:9/remote-config.json");
    }

    /** The app's default preferences, the ones AppPreferences reads. */
    public static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** Runs what is due on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Gives the device a few apps besides this one: two updated system apps and two user apps. */
    public static void installApps() {
        String[][] apps = {{"com.android.chrome", "Chrome", "129"}, {"com.google.android.gm", "Gmail", "129"},
                {"org.example.notes", "Notes", "0"}, {"org.example.weather", "Weather", "0"}};
        for (String[] app : apps) {
            PackageInfo info = new PackageInfo();
            info.packageName = app[0];
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = app[0];
            info.applicationInfo.nonLocalizedLabel = app[1];
            info.applicationInfo.flags = Integer.parseInt(app[2]);
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
    }

    /** Launches the activity and follows the ones it starts. */
    public Activity launch(Class<? extends Activity> activityClass) {
        ShadowVpnService.setPrepareResult(new Intent().setComponent(VPN_CONSENT));
        current = open(Robolectric.buildActivity(activityClass));
        return current;
    }

    private Activity open(ActivityController<? extends Activity> screen) {
        screens.add(screen);
        return screen.setup().get();
    }

    /** Ends the run: its screens are destroyed, so nothing of them reaches the next run. */
    public void close() {
        for (ActivityController<? extends Activity> screen : screens) screen.close();
        screens.clear();
        BillingManager billing = BillingManager.getInstance();
        billing.setListener(null);
        billing.purchaseListener = null;
        billing.a_6 = null;
    }

    /** Runs the clock for the given milliseconds, following each activity the app starts. */
    public void run(long millis) {
        for (long t = 0; t < millis; t += 100) {
            step();
        }
    }

    /** Runs the clock until the condition holds, or fails after the given milliseconds. */
    public void runUntil(BooleanSupplier condition, long millis) {
        for (long t = 0; t < millis && !condition.getAsBoolean(); t += 100) {
            step();
        }
        if (!condition.getAsBoolean()) throw new AssertionError("not reached in " + millis + " ms");
    }

    private void step() {
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        finishPageLoads(current.getWindow().getDecorView());
        runServices();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next != null) started.add(next);
        if (next != null && VPN_CONSENT.equals(next.getComponent())) {
            // The user allows the VPN on the consent screen; Android remembers it.
            ShadowVpnService.setPrepareResult(null);
            shadowOf(current).receiveResult(next, Activity.RESULT_OK, null);
        } else if (next != null && next.getComponent() != null) {
            try {
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                // The screen it covers is paused and stopped first, as Android does.
                screen(current).pause().stop();
                current = open(Robolectric.buildActivity(cls, next));
                onScreen("opened");
            } catch (ClassNotFoundException e) {
                // Another app's screen (a chooser, a mail app): not followed.
            }
        }
        // A finished screen is destroyed and hands back to the last one opened that is not finishing;
        // the app's last screen stays shown as it finished.
        for (int i = screens.size() - 1; i >= 0 && current.isFinishing(); i--) {
            ActivityController<? extends Activity> under = screens.get(i);
            if (!under.get().isFinishing()) {
                ActivityController<? extends Activity> done = screen(current);
                done.pause().stop().destroy();
                screens.remove(done);
                current = under.restart().resume().get();
                onScreen("back");
            }
        }
    }

    private ActivityController<? extends Activity> screen(Activity activity) {
        for (ActivityController<? extends Activity> screen : screens) if (screen.get() == activity) return screen;
        return null;
    }

    /** Robolectric has no web engine: a WebView's page load ends once, as on a device (page or error page). */
    private void finishPageLoads(View view) {
        if (view instanceof WebView) {
            ShadowWebView web = shadowOf((WebView) view);
            if (web.getLastLoadedUrl() != null && web.getWebViewClient() != null && loaded.add(view)) {
                web.getWebViewClient().onPageFinished((WebView) view, web.getLastLoadedUrl());
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) finishPageLoads(((ViewGroup) view).getChildAt(i));
        }
    }

    /** Creates and starts the services the app starts, and destroys the ones it stops. */
    private void runServices() {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService()) != null) {
            ServiceController<? extends Service> stopped = services.remove(intent.getComponent().getClassName());
            if (stopped != null) stopped.destroy();
        }
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            String name = intent.getComponent().getClassName();
            try {
                if (!services.containsKey(name)) {
                    services.put(name, Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create());
                }
                services.get(name).startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                // Another app's service: not run.
            }
        }
    }

    /** Called when an activity the app starts opens, or one comes back; the start command prints and saves it. */
    protected void onScreen(String event) {
    }

    /** The shown dialog on top of the current screen, or null. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The first shown view with the given id name or text ("text:..."), in the dialog first, or null. */
    public View find(String what) {
        View found = dialog() == null ? null : find(dialog().getWindow().getDecorView(), what);
        return found != null ? found : find(current.getWindow().getDecorView(), what);
    }

    private View find(View view, String what) {
        if (!view.isShown()) return null;
        if (what.startsWith("text:")) {
            if (view instanceof TextView && ((TextView) view).getText().toString().equals(what.substring(5))) return view;
        } else if (what.startsWith("class:")) {
            if (view.getClass().getSimpleName().equals(what.substring(6))) return view;
        } else if (view.getId() != View.NO_ID && view.getId() == view.getResources().getIdentifier(what, "id", RuntimeEnvironment.getApplication().getPackageName())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), what);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the first shown view with the given id name or text. */
    public void click(String what) {
        View view = find(what);
        if (view == null) throw new AssertionError("no shown view " + what + " on " + current);
        // A row's text is inside the clickable row: click the nearest clickable parent.
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        // A tap on a disabled view does nothing.
        if (view.isEnabled()) view.performClick();
        run(300);
    }

    /**
     * Draws with one finger through cells of a 3x3 grid laid over the view with the given id name,
     * e.g. "1235" (cells 1 to 9, rows from the top): down on the first, a move to each next, up.
     */
    public void draw(String what, String cells) {
        View view = find(what);
        if (view == null) throw new AssertionError("no shown view " + what + " on " + current);
        long time = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length(); i++) {
            int cell = cells.charAt(i) - '1';
            float x = view.getWidth() * (cell % 3 * 2 + 1) / 6f, y = view.getHeight() * (cell / 3 * 2 + 1) / 6f;
            touch(view, time, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y);
            if (i == cells.length() - 1) touch(view, time, MotionEvent.ACTION_UP, x, y);
        }
        run(300);
    }

    private static void touch(View view, long downTime, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(downTime, android.os.SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Presses Back, as the system does on the current activity. */
    public void back() {
        current.onBackPressed();
        run(300);
    }

    /** Types the text into the first shown text field with the given id name or text, as a keyboard would. */
    public void type(String what, String text) {
        View view = find(what);
        if (!(view instanceof TextView)) throw new AssertionError("no shown text field " + what + " on " + current);
        ((TextView) view).setText(text);
        run(300);
    }

    /** The shown texts of the current screen, in layout order. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        collect(current.getWindow().getDecorView(), texts);
        if (dialog() != null) {
            texts.add("[dialog]");
            collect(dialog().getWindow().getDecorView(), texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    /** Saves a PNG of the current screen. */
    public void savePng(File file) throws IOException {
        View decor = current.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        if (dialog() != null) {
            View top = dialog().getWindow().getDecorView();
            canvas.drawColor(0x66000000);
            canvas.translate((bitmap.getWidth() - top.getWidth()) / 2f, (bitmap.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
