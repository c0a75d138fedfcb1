package com.elrino.vpnapero3;

import android.app.Activity;
import android.widget.Toast;

import com.elrino.vpnapero3.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

/**
 * The app's start (README): the manifest's launcher activity under Robolectric with the stand-in
 * server of stubs/ on localhost. Each screen the app opens is printed (its shown texts) and saved
 * as target/start/NN-Screen.png. Optional steps, taken in order once the clock has run:
 * -Dstart.steps="text:Spanish,imgLanguageSet" clicks the first shown view with that text or id;
 * a step "wait:60000" runs the clock for that many milliseconds. A new toast is printed too.
 * It asserts nothing and is not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private int screens;
    private Toast toast;

    @Test
    public void start() throws IOException {
        AppHarness.startServer();
        AppHarness app = new AppHarness() {
            @Override
            protected void onNewScreen(Activity activity) {
                show(this, "opened");
            }
        };
        app.launch(SplashActivity.class);
        show(app, "started");
        app.run(6000);
        String steps = System.getProperty("start.steps", "");
        for (String step : steps.split(",")) {
            if (step.isEmpty()) continue;
            if (step.startsWith("wait:")) {
                app.run(Long.parseLong(step.substring(5)));
            } else {
                app.click(step);
                app.run(3000);
            }
            show(app, "after " + step);
        }
    }

    private void show(AppHarness app, String event) {
        String name = app.current.getClass().getSimpleName();
        System.out.println("== " + name + " (" + event + "): " + String.join(" | ", app.texts()));
        if (ShadowToast.getLatestToast() != toast) {
            toast = ShadowToast.getLatestToast();
            System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
        }
        try {
            app.savePng(new File("target/start", String.format("%02d-%s.png", ++screens, name)));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
