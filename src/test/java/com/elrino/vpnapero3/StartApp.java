package com.elrino.vpnapero3;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.content.Intent;

import com.elrino.vpnapero3.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

/**
 * The app's start (README): the manifest's launcher activity under Robolectric with the stand-in
 * server of stubs/ on localhost. Each screen the app opens is printed (its shown texts) and saved
 * as target/start/NN-Screen.png. Optional steps, taken in order once the clock has run:
 * -Dstart.steps="text:Spanish,imgLanguageSet" clicks the first shown view with that text or id;
 * "draw:lockView:1235" draws through cells of a 3x3 grid on a view ("draw:class:RatingBar:3" taps
 * the last star), "type:edtAnswer:Rex" types text, "back" presses Back. A shown dialog is searched first;
 * "wait:60000" runs the clock for that many milliseconds. A new toast is printed too.
 * -Dstart.network=off starts with no connected network, -Dstart.server=off with the stand-in
 * server unreachable. It asserts nothing and is not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private int screens;
    private int toasts;
    private int intents;

    @Test
    public void start() throws IOException {
        AppHarness.startServer();
        if ("off".equals(System.getProperty("start.server"))) AppHarness.serverDown();
        if ("off".equals(System.getProperty("start.network"))) {
            ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            shadowOf(cm).setActiveNetworkInfo(null);
        }
        AppHarness.installApps();
        AppHarness app = new AppHarness() {
            @Override
            protected void onScreen(String event) {
                show(this, event);
            }
        };
        app.launch(SplashActivity.class);
        show(app, "started");
        app.run(6000);
        String steps = System.getProperty("start.steps", "");
        for (String step : steps.split(",")) {
            if (step.isEmpty()) continue;
            int last = step.lastIndexOf(':');
            if (step.startsWith("wait:")) app.run(Long.parseLong(step.substring(5)));
            else if (step.startsWith("draw:")) app.draw(step.substring(5, last), step.substring(last + 1));
            else if (step.startsWith("type:")) app.type(step.substring(5, last), step.substring(last + 1));
            else if (step.equals("back")) app.back();
            else app.click(step);
            if (!step.startsWith("wait:")) app.run(3000);
            show(app, "after " + step);
        }
    }

    private void show(AppHarness app, String event) {
        String name = app.current.getClass().getSimpleName();
        System.out.println("== " + name + " (" + event + "): " + String.join(" | ", app.texts()));
        for (; intents < app.started.size(); intents++) {
            Intent intent = app.started.get(intents);
            Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
            if (intent.getComponent() == null) System.out.println("   started: " + intent.getAction() + (inner == null ? ""
                    : " of " + inner.getAction() + " " + inner.getData() + " " + inner.getStringExtra(Intent.EXTRA_TEXT)));
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
        }
        try {
            app.savePng(new File("target/start", String.format("%02d-%s.png", ++screens, name)));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
