/*
 * Runs once per process at start: it stores itself in the static instance, hands the Firebase
 * Analytics instance to AnalyticsHolder, and builds AppComponent. From that component's providers
 * it builds the dispatching injector for the five activities listed in onCreate. The static
 * LiveData and flags are process-wide, so every screen that reads App.serverList or
 * App.currentServer sees the same values, while AdState belongs to the App object and is reached
 * through getAdState(). Code that reads instance or Companion must run after onCreate, since both
 * return the static set there.
 */
package com.elrino.vpnapero3;

import android.app.Application;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.ads.control.ads.wrapper.AdWrapper;
import com.ads.control.ads.wrapper.NativeAdWrapper;
import com.elrino.vpnapero3.di.component.AppComponent;
import com.elrino.vpnapero3.di.module.AppModule;
import com.elrino.vpnapero3.model.Server;
import com.elrino.vpnapero3.ui.applock.pass.PasswordAppLockActivity;
import com.elrino.vpnapero3.ui.applock.question.QuestionAppLockActivity;
import com.elrino.vpnapero3.ui.language.LanguageActivity;
import com.elrino.vpnapero3.ui.main.MainActivity;
import com.elrino.vpnapero3.ui.splash.SplashActivity;
import com.elrino.vpnapero3.utils.AnalyticsHolder;
import com.google.common.collect.ImmutableMap;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;
import java.util.Map;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.HasAndroidInjector;

/**
 * The application: builds AppComponent and the activity injector, and holds the process-wide
 * state the screens share (the server list, the chosen server, the ad and connection state, the
 * timer flags).
 */
public class App extends Application implements HasAndroidInjector {
    /**
     * Null until onCreate runs; AppPreferences.getInstance() builds its preferences from this
     * value.
     */
    public static App instance;
    /**
     * Returns the same static instance as getInstance(), for callers that reach it through
     * Companion.
     */
    public static final InstanceAccess Companion = new InstanceAccess();
    /**
     * Created with no value, so getValue() returns null until some screen sets a list.
     */
    public static final MutableLiveData<List<Server>> serverList = new MutableLiveData<>();
    /**
     * AppUtils.getSelectedServer() prefers this value to its own random pick, so setting it
     * overrides that pick.
     */
    public static final MutableLiveData<Server> currentServer = new MutableLiveData<>();
    public static boolean isTimerStarted;
    public static boolean isTimeUp;

    public AppComponent appComponent;
    private DispatchingAndroidInjector<Object> androidInjector;
    private final AdState adState = new AdState();

    public static App getInstance() {
        return instance;
    }

    public static MutableLiveData<List<Server>> getServerList() {
        return serverList;
    }

    public static MutableLiveData<Server> getCurrentServer() {
        return currentServer;
    }

    public AdState getAdState() {
        return adState;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, before anything below can reach App.getInstance() or AppPreferences.
        instance = this;
        AnalyticsHolder.setFirebaseAnalytics(FirebaseAnalytics.getInstance(this));
        appComponent = new AppComponent(new AppModule(), this, null);
        // Only these classes have injector factories, and a class outside the map gets none from
        // it. The raw Map cast lets the typed map pass as the factory's parameter, and the second,
        // empty map adds no string-keyed entries.
        androidInjector = DispatchingAndroidInjector_Factory.newInstance(
                (Map) ImmutableMap.of(
                        MainActivity.class, appComponent.mainActivityInjectorProvider,
                        PasswordAppLockActivity.class, appComponent.passwordAppLockActivityInjectorProvider,
                        QuestionAppLockActivity.class, appComponent.questionAppLockActivityInjectorProvider,
                        SplashActivity.class, appComponent.splashActivityInjectorProvider,
                        LanguageActivity.class, appComponent.languageActivityInjectorProvider),
                ImmutableMap.of());
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    public static final class InstanceAccess {
        public App getInstance() {
            return instance;
        }
    }

    /**
     * The VPN connection state the home screen shows ("connect", "connecting", "connected", ...)
     * and the ads loaded for the screens.
     */
    public static final class AdState {
        /**
         * Starts at "connect". ServerBindingAdapters.bindConnectState treats any state other than
         * "connecting" and "connected" the same way, showing the animation's first frame.
         */
        public final ObservableField<String> connectionState = new ObservableField<>("connect");
        public AdWrapper interstitialAd;
        public AdWrapper rewardAd;
        public AdWrapper rewardAd60Min;
        public AdWrapper nativeAd;
        public final MutableLiveData<NativeAdWrapper> nativeAdLiveData = new MutableLiveData<>();
        public final MutableLiveData<NativeAdWrapper> rewardLiveData = new MutableLiveData<>();
        public final MutableLiveData<NativeAdWrapper> nativeLiveData = new MutableLiveData<>();
        public final MutableLiveData<NativeAdWrapper> bannerLiveData = new MutableLiveData<>();

        /**
         * True only when an ad is held and that ad reports ready; a null ad gives false.
         */
        public boolean isInterstitialLoaded() {
            return interstitialAd != null && interstitialAd.isReady();
        }

        /**
         * Gives the same result as isInterstitialLoaded().
         */
        public boolean isInterstitialReady() {
            return isInterstitialLoaded();
        }

        /** Whether the connect screen has an ad to show: the native or the banner one. */
        public boolean isConnectEnabled() {
            // Only the current values of these two holders count; nativeAdLiveData and
            // rewardLiveData play no part.
            return nativeLiveData.getValue() != null || bannerLiveData.getValue() != null;
        }
    }
}
