/*
 * Wires the app's object graph by hand in the shape of a Dagger component. The constructor chains
 * the network providers, feeding Moshi and OkHttpClient into a Retrofit.Builder and that into the
 * IphoneApi; each is wrapped in DoubleCheck, so it is built on first use and reused afterwards. A
 * class-keyed map of thirteen ViewModel providers feeds one shared ViewModelFactory. Five activity
 * subcomponents, reached through factory providers, inject their activity with that shared factory
 * and with a DispatchingAndroidInjector over all five activity factories plus a HomeFragment
 * factory; the HomeFragment subcomponents inject nothing.
 */
package com.elrino.vpnapero3.di.component;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import com.elrino.vpnapero3.di.ScopedProvider;
import com.elrino.vpnapero3.di.ViewModelFactory;
import com.elrino.vpnapero3.di.module.AppModule;
import com.elrino.vpnapero3.di.module.NetworkModuleProvider;
import com.elrino.vpnapero3.di.module.RetrofitBuilderProvider;
import com.elrino.vpnapero3.di.module.VpnApiProvider;
import com.elrino.vpnapero3.net.IphoneApi;
import com.elrino.vpnapero3.ui.applock.AppLockViewModel;
import com.elrino.vpnapero3.ui.applock.AppLockViewModelProvider;
import com.elrino.vpnapero3.ui.applock.pass.PasswordAppLockActivity;
import com.elrino.vpnapero3.ui.applock.pass.PasswordAppLockViewModel;
import com.elrino.vpnapero3.ui.applock.pass.PasswordAppLockViewModelProvider;
import com.elrino.vpnapero3.ui.applock.question.AppLockQuestionViewModel;
import com.elrino.vpnapero3.ui.applock.question.AppLockQuestionViewModelProvider;
import com.elrino.vpnapero3.ui.applock.question.QuestionAppLockActivity;
import com.elrino.vpnapero3.ui.applock.systemapp.SystemAppViewModel;
import com.elrino.vpnapero3.ui.applock.systemapp.SystemAppViewModelProvider;
import com.elrino.vpnapero3.ui.applock.userapp.UserAppViewModel;
import com.elrino.vpnapero3.ui.applock.userapp.UserAppViewModelProvider;
import com.elrino.vpnapero3.ui.connectresult.ConnectResultViewModel;
import com.elrino.vpnapero3.ui.connectresult.ConnectResultViewModelProvider;
import com.elrino.vpnapero3.ui.home.HomeFragment;
import com.elrino.vpnapero3.ui.home.HomeViewModel;
import com.elrino.vpnapero3.ui.home.HomeViewModelProvider;
import com.elrino.vpnapero3.ui.language.LanguageActivity;
import com.elrino.vpnapero3.ui.language.LanguageViewModel;
import com.elrino.vpnapero3.ui.language.LanguageViewModelFactory;
import com.elrino.vpnapero3.ui.main.MainActivity;
import com.elrino.vpnapero3.ui.main.MainViewModel;
import com.elrino.vpnapero3.ui.main.MainViewModelFactory;
import com.elrino.vpnapero3.ui.policy.PolicyViewModel;
import com.elrino.vpnapero3.ui.policy.PolicyViewModelFactory;
import com.elrino.vpnapero3.ui.servers.ServersViewModel;
import com.elrino.vpnapero3.ui.servers.ServersViewModelFactory;
import com.elrino.vpnapero3.ui.setting.SettingViewModel;
import com.elrino.vpnapero3.ui.setting.SettingViewModelFactory;
import com.elrino.vpnapero3.ui.splash.SplashActivity;
import com.elrino.vpnapero3.ui.splash.SplashViewModel;
import com.google.common.collect.ImmutableMap;
import com.squareup.moshi.Moshi;

import java.util.Map;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AppComponent {
  /**
   * Self-reference that the activity factory providers read back as appComponent.appComponent; the
   * field initializer runs before the constructor body, so it is already set when the body passes
   * it to them.
   */
  public final AppComponent appComponent = this;

  /**
   * This and the next four providers return a new subcomponent factory on every get(), since none
   * is wrapped in DoubleCheck; each activity subcomponent files them under the matching activity
   * class in its injector map.
   */
  public Provider<Object> mainActivityInjectorProvider;

  public Provider<Object> passwordAppLockActivityInjectorProvider;

  public Provider<Object> questionAppLockActivityInjectorProvider;

  public Provider<Object> splashActivityInjectorProvider;

  public Provider<Object> languageActivityInjectorProvider;

  /**
   * Memoized through DoubleCheck, so one Moshi instance is built and shared through the
   * Retrofit.Builder chain.
   */
  public Provider<Moshi> moshi;

  /**
   * Memoized the same way, so a single OkHttpClient backs the Retrofit.Builder.
   */
  public Provider<OkHttpClient> okHttpClient;

  /**
   * Built from the moshi and okHttpClient providers, which therefore must be assigned before it.
   */
  public Provider<Retrofit.Builder> retrofitBuilder;

  /**
   * The one IphoneApi derived from retrofitBuilder; in this component only the SplashViewModel
   * provider consumes it.
   */
  public Provider<IphoneApi> apiService;

  /**
   * Not memoized: each get() makes a new SplashViewModel, while all of them share the single
   * IphoneApi.
   */
  public Provider<SplashViewModel> splashViewModel;

  /**
   * Maps each ViewModel class to the provider that creates it; ScopedProvider kind 0 passes the
   * resolved map to ViewModelFactory.
   */
  public Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMap;

  /**
   * Single memoized factory that every activity subcomponent assigns to its activity's
   * viewModelFactory field during inject.
   */
  public Provider<ViewModelFactory> viewModelFactory;

  // The trailing MainActivityFactoryProvider parameters here and below are unused; callers pass null.
  public AppComponent(AppModule appModule, Application application,
      MainActivityFactoryProvider unused) {
    // The five activity providers only store this component and read nothing until get(), so they
    // may be built before the network fields exist.
    this.mainActivityInjectorProvider = new MainActivityFactoryProvider(appComponent);
    this.passwordAppLockActivityInjectorProvider = new PasswordAppLockActivityFactoryProvider(appComponent);
    this.questionAppLockActivityInjectorProvider = new QuestionAppLockActivityFactoryProvider(appComponent);
    this.splashActivityInjectorProvider = new SplashActivityFactoryProvider(appComponent);
    this.languageActivityInjectorProvider = new LanguageActivityFactoryProvider(appComponent);
    // From here on order matters: each provider receives the field values present when it is
    // built, so referring to a field assigned later would pass null. The second
    // NetworkModuleProvider argument picks what it builds, 0 for the Moshi field and 1 for the
    // OkHttpClient field, matching the field types.
    this.moshi = DoubleCheck.provider(new NetworkModuleProvider(appModule, 0));
    this.okHttpClient = DoubleCheck.provider(new NetworkModuleProvider(appModule, 1));
    // Needs moshi and okHttpClient already assigned; moving this line above them would hand null
    // providers to RetrofitBuilderProvider.
    this.retrofitBuilder = DoubleCheck.provider(new RetrofitBuilderProvider(appModule, moshi, okHttpClient));
    // DoubleCheck here means every caller, including each new SplashViewModel, gets the same
    // IphoneApi instance.
    this.apiService = DoubleCheck.provider(new VpnApiProvider(appModule, retrofitBuilder));
    // Kind 1 takes ScopedProvider's default branch, which casts apiService's result to IphoneApi
    // for the SplashViewModel constructor.
    this.splashViewModel = new ScopedProvider(apiService, 1);
    // The expected size 13 matches the thirteen put calls. Only the SplashViewModel entry depends
    // on state of this component; the other twelve are each provider class's
    // InstanceHolder.INSTANCE. The raw Provider casts let these differently typed providers share
    // the map's Provider<ViewModel> value type.
    this.viewModelMap = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(13)
        .put(MainViewModel.class, (Provider) MainViewModelFactory.InstanceHolder.INSTANCE)
        .put(HomeViewModel.class, (Provider) HomeViewModelProvider.InstanceHolder.INSTANCE)
        .put(ServersViewModel.class, (Provider) ServersViewModelFactory.InstanceHolder.INSTANCE)
        .put(PasswordAppLockViewModel.class, (Provider) PasswordAppLockViewModelProvider.InstanceHolder.INSTANCE)
        .put(AppLockQuestionViewModel.class, (Provider) AppLockQuestionViewModelProvider.InstanceHolder.INSTANCE)
        .put(SplashViewModel.class, (Provider) splashViewModel)
        .put(AppLockViewModel.class, (Provider) AppLockViewModelProvider.InstanceHolder.INSTANCE)
        .put(SystemAppViewModel.class, (Provider) SystemAppViewModelProvider.InstanceHolder.INSTANCE)
        .put(UserAppViewModel.class, (Provider) UserAppViewModelProvider.InstanceHolder.INSTANCE)
        .put(SettingViewModel.class, (Provider) SettingViewModelFactory.InstanceHolder.INSTANCE)
        .put(PolicyViewModel.class, (Provider) PolicyViewModelFactory.InstanceHolder.INSTANCE)
        .put(ConnectResultViewModel.class, (Provider) ConnectResultViewModelProvider.InstanceHolder.INSTANCE)
        .put(LanguageViewModel.class, (Provider) LanguageViewModelFactory.InstanceHolder.INSTANCE)
        .build();
    // Kind 0 builds ViewModelFactory from viewModelMap.get(), so viewModelMap must already be
    // assigned; DoubleCheck keeps the first factory built and returns it on every later get().
    this.viewModelFactory = DoubleCheck.provider(new ScopedProvider(viewModelMap, 0));
  }

  /**
   * Produces the injector for one MainActivity; create() casts its argument, so any other type
   * throws ClassCastException.
   */
  public static final class MainActivitySubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public MainActivitySubcomponentFactory(AppComponent appComponent,
        MainActivityFactoryProvider unused) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector create(Object arg0) {
      // The activity instance reaches the subcomponent constructor but is not stored; only the
      // component reference is kept.
      return new MainActivitySubcomponent(appComponent, (MainActivity) arg0, null);
    }
  }

  /**
   * Injects one MainActivity. Its HomeFragment factory provider is bound to this subcomponent, so
   * fragments the activity injects through its androidInjector resolve here.
   */
  public static final class MainActivitySubcomponent implements AndroidInjector {
    public final AppComponent appComponent;

    /**
     * Self-reference passed to MainHomeFragmentFactoryProvider; the initializer has run before the
     * constructor body reads it.
     */
    public final MainActivitySubcomponent mainActivitySubcomponent = this;

    public Provider<Object> homeFragmentInjectorProvider;

    public MainActivitySubcomponent(AppComponent appComponent, MainActivity instance,
        MainActivityFactoryProvider unused) {
      this.appComponent = appComponent;
      this.homeFragmentInjectorProvider = new MainHomeFragmentFactoryProvider(mainActivitySubcomponent);
    }

    @Override
    public void inject(Object arg0) {
      // Builds a fresh injector map on each call, then assigns androidInjector and
      // viewModelFactory; a repeat call replaces the injector with a new one and reassigns the
      // same shared factory.
      MainActivity mainActivity = (MainActivity) arg0;
      // Six entries: the five activity factory providers held by the component plus this
      // subcomponent's own HomeFragment provider.
      ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(6);
      builder.put(MainActivity.class, appComponent.mainActivityInjectorProvider);
      builder.put(PasswordAppLockActivity.class, appComponent.passwordAppLockActivityInjectorProvider);
      builder.put(QuestionAppLockActivity.class, appComponent.questionAppLockActivityInjectorProvider);
      builder.put(SplashActivity.class, appComponent.splashActivityInjectorProvider);
      builder.put(LanguageActivity.class, appComponent.languageActivityInjectorProvider);
      builder.put(HomeFragment.class, homeFragmentInjectorProvider);
      ImmutableMap classKeyedFactories = builder.build();
      // No string-keyed factories are registered, so only the class keys above can match.
      ImmutableMap stringKeyedFactories = ImmutableMap.of();
      // The dispatching injector picks a factory by matching the injected object's class against
      // these keys.
      mainActivity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(classKeyedFactories, stringKeyedFactories);
      // Builds the shared ViewModelFactory on the first inject of any activity; later calls return
      // the cached instance.
      mainActivity.viewModelFactory = appComponent.viewModelFactory.get();
    }
  }

  /**
   * Makes HomeFragment injectors within one MainActivitySubcomponent; create() casts its argument
   * to HomeFragment, throwing ClassCastException for other types.
   */
  public static final class MainHomeFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public final MainActivitySubcomponent mainActivitySubcomponent;

    public MainHomeFragmentSubcomponentFactory(AppComponent appComponent,
        MainActivitySubcomponent mainActivitySubcomponent, MainActivityFactoryProvider unused) {
      this.appComponent = appComponent;
      this.mainActivitySubcomponent = mainActivitySubcomponent;
    }

    @Override
    public AndroidInjector create(Object arg0) {
      // Both references are forwarded, yet the fragment subcomponent constructor keeps none of
      // them.
      return new MainHomeFragmentSubcomponent(appComponent, mainActivitySubcomponent, (HomeFragment) arg0);
    }
  }

  /**
   * The constructor stores nothing, so a fragment injection carries no state from its activity.
   */
  public static final class MainHomeFragmentSubcomponent implements AndroidInjector {
    public MainHomeFragmentSubcomponent(AppComponent appComponent,
        MainActivitySubcomponent mainActivitySubcomponent, HomeFragment instance) {
    }

    @Override
    public void inject(Object arg0) {
      // HomeFragment has no members to inject; only the type is checked.
      HomeFragment homeFragment = (HomeFragment) arg0;
    }
  }

  /**
   * Same role as MainActivitySubcomponentFactory, for PasswordAppLockActivity; any other argument
   * type throws ClassCastException in create().
   */
  public static final class PasswordAppLockActivitySubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public PasswordAppLockActivitySubcomponentFactory(AppComponent appComponent,
        MainActivityFactoryProvider unused) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector create(Object arg0) {
      return new PasswordAppLockActivitySubcomponent(appComponent, (PasswordAppLockActivity) arg0, null);
    }
  }

  /**
   * Mirrors MainActivitySubcomponent for PasswordAppLockActivity; its HomeFragment entry comes
   * from a PasswordHomeFragmentFactoryProvider bound to this subcomponent.
   */
  public static final class PasswordAppLockActivitySubcomponent implements AndroidInjector {
    public final AppComponent appComponent;

    public final PasswordAppLockActivitySubcomponent passwordAppLockActivitySubcomponent = this;

    public Provider<Object> homeFragmentInjectorProvider;

    public PasswordAppLockActivitySubcomponent(AppComponent appComponent,
        PasswordAppLockActivity instance, MainActivityFactoryProvider unused) {
      this.appComponent = appComponent;
      // Relies on the self-reference already set by the field initializer above.
      this.homeFragmentInjectorProvider = new PasswordHomeFragmentFactoryProvider(passwordAppLockActivitySubcomponent);
    }

    @Override
    public void inject(Object arg0) {
      PasswordAppLockActivity passwordAppLockActivity = (PasswordAppLockActivity) arg0;
      // Same six-entry layout as every activity subcomponent; only the HomeFragment value, this
      // subcomponent's own provider, differs between them.
      ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(6);
      builder.put(MainActivity.class, appComponent.mainActivityInjectorProvider);
      builder.put(PasswordAppLockActivity.class, appComponent.passwordAppLockActivityInjectorProvider);
      builder.put(QuestionAppLockActivity.class, appComponent.questionAppLockActivityInjectorProvider);
      builder.put(SplashActivity.class, appComponent.splashActivityInjectorProvider);
      builder.put(LanguageActivity.class, appComponent.languageActivityInjectorProvider);
      builder.put(HomeFragment.class, homeFragmentInjectorProvider);
      ImmutableMap classKeyedFactories = builder.build();
      ImmutableMap stringKeyedFactories = ImmutableMap.of();
      passwordAppLockActivity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(classKeyedFactories, stringKeyedFactories);
      // Same shared ViewModelFactory that every other activity injected through this component
      // receives.
      passwordAppLockActivity.viewModelFactory = appComponent.viewModelFactory.get();
    }
  }

  /**
   * Makes HomeFragment injectors for one PasswordAppLockActivitySubcomponent; the stored
   * references are only forwarded to the subcomponent, which ignores them.
   */
  public static final class PasswordHomeFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public final PasswordAppLockActivitySubcomponent passwordAppLockActivitySubcomponent;

    public PasswordHomeFragmentSubcomponentFactory(AppComponent appComponent,
        PasswordAppLockActivitySubcomponent passwordAppLockActivitySubcomponent,
        MainActivityFactoryProvider unused) {
      this.appComponent = appComponent;
      this.passwordAppLockActivitySubcomponent = passwordAppLockActivitySubcomponent;
    }

    @Override
    public AndroidInjector create(Object arg0) {
      return new PasswordHomeFragmentSubcomponent(appComponent, passwordAppLockActivitySubcomponent, (HomeFragment) arg0);
    }
  }

  /**
   * Stateless, like every HomeFragment subcomponent here.
   */
  public static final class PasswordHomeFragmentSubcomponent implements AndroidInjector {
    public PasswordHomeFragmentSubcomponent(AppComponent appComponent,
        PasswordAppLockActivitySubcomponent passwordAppLockActivitySubcomponent,
        HomeFragment instance) {
    }

    @Override
    public void inject(Object arg0) {
      // HomeFragment has no members to inject; only the type is checked.
      HomeFragment homeFragment = (HomeFragment) arg0;
    }
  }

  /**
   * QuestionAppLockActivity counterpart of the activity factories above; create() throws
   * ClassCastException for any other argument type.
   */
  public static final class QuestionAppLockActivitySubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public QuestionAppLockActivitySubcomponentFactory(AppComponent appComponent,
        MainActivityFactoryProvider unused) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector create(Object arg0) {
      return new QuestionAppLockActivitySubcomponent(appComponent, (QuestionAppLockActivity) arg0, null);
    }
  }

  /**
   * Injects one QuestionAppLockActivity the same way MainActivitySubcomponent injects
   * MainActivity, with a HomeFragment provider bound to this instance.
   */
  public static final class QuestionAppLockActivitySubcomponent implements AndroidInjector {
    public final AppComponent appComponent;

    public final QuestionAppLockActivitySubcomponent questionAppLockActivitySubcomponent = this;

    public Provider<Object> homeFragmentInjectorProvider;

    public QuestionAppLockActivitySubcomponent(AppComponent appComponent,
        QuestionAppLockActivity instance, MainActivityFactoryProvider unused) {
      this.appComponent = appComponent;
      this.homeFragmentInjectorProvider = new QuestionHomeFragmentFactoryProvider(questionAppLockActivitySubcomponent);
    }

    @Override
    public void inject(Object arg0) {
      QuestionAppLockActivity questionAppLockActivity = (QuestionAppLockActivity) arg0;
      // Rebuilt on each inject; each activity class appears once, and a duplicate key would make
      // build() throw IllegalArgumentException, since ImmutableMap forbids duplicate keys.
      ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(6);
      builder.put(MainActivity.class, appComponent.mainActivityInjectorProvider);
      builder.put(PasswordAppLockActivity.class, appComponent.passwordAppLockActivityInjectorProvider);
      builder.put(QuestionAppLockActivity.class, appComponent.questionAppLockActivityInjectorProvider);
      builder.put(SplashActivity.class, appComponent.splashActivityInjectorProvider);
      builder.put(LanguageActivity.class, appComponent.languageActivityInjectorProvider);
      builder.put(HomeFragment.class, homeFragmentInjectorProvider);
      ImmutableMap classKeyedFactories = builder.build();
      ImmutableMap stringKeyedFactories = ImmutableMap.of();
      questionAppLockActivity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(classKeyedFactories, stringKeyedFactories);
      // Reads the memoized factory, building it first if no activity has been injected yet.
      questionAppLockActivity.viewModelFactory = appComponent.viewModelFactory.get();
    }
  }

  /**
   * Makes HomeFragment injectors for one QuestionAppLockActivitySubcomponent; both stored
   * references are only forwarded.
   */
  public static final class QuestionHomeFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public final QuestionAppLockActivitySubcomponent questionAppLockActivitySubcomponent;

    public QuestionHomeFragmentSubcomponentFactory(AppComponent appComponent,
        QuestionAppLockActivitySubcomponent questionAppLockActivitySubcomponent,
        MainActivityFactoryProvider unused) {
      this.appComponent = appComponent;
      this.questionAppLockActivitySubcomponent = questionAppLockActivitySubcomponent;
    }

    @Override
    public AndroidInjector create(Object arg0) {
      return new QuestionHomeFragmentSubcomponent(appComponent, questionAppLockActivitySubcomponent, (HomeFragment) arg0);
    }
  }

  /**
   * Stateless; the HomeFragment it injects gets nothing from the question lock activity's
   * subcomponent.
   */
  public static final class QuestionHomeFragmentSubcomponent implements AndroidInjector {
    public QuestionHomeFragmentSubcomponent(AppComponent appComponent,
        QuestionAppLockActivitySubcomponent questionAppLockActivitySubcomponent,
        HomeFragment instance) {
    }

    @Override
    public void inject(Object arg0) {
      // HomeFragment has no members to inject; only the type is checked.
      HomeFragment homeFragment = (HomeFragment) arg0;
    }
  }

  /**
   * SplashActivity counterpart of the activity factories; create() throws ClassCastException for
   * any other argument type.
   */
  public static final class SplashActivitySubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public SplashActivitySubcomponentFactory(AppComponent appComponent,
        MainActivityFactoryProvider unused) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector create(Object arg0) {
      return new SplashActivitySubcomponent(appComponent, (SplashActivity) arg0, null);
    }
  }

  /**
   * Injects one SplashActivity; besides the shared injector map it gives the activity the
   * ViewModelFactory, whose map holds the SplashViewModel provider backed by IphoneApi.
   */
  public static final class SplashActivitySubcomponent implements AndroidInjector {
    public final AppComponent appComponent;

    public final SplashActivitySubcomponent splashActivitySubcomponent = this;

    public Provider<Object> homeFragmentInjectorProvider;

    public SplashActivitySubcomponent(AppComponent appComponent, SplashActivity instance,
        MainActivityFactoryProvider unused) {
      this.appComponent = appComponent;
      this.homeFragmentInjectorProvider = new SplashHomeFragmentFactoryProvider(splashActivitySubcomponent);
    }

    @Override
    public void inject(Object arg0) {
      SplashActivity splashActivity = (SplashActivity) arg0;
      // Same six-entry layout; here HomeFragment maps to this splash subcomponent's own provider.
      ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(6);
      builder.put(MainActivity.class, appComponent.mainActivityInjectorProvider);
      builder.put(PasswordAppLockActivity.class, appComponent.passwordAppLockActivityInjectorProvider);
      builder.put(QuestionAppLockActivity.class, appComponent.questionAppLockActivityInjectorProvider);
      builder.put(SplashActivity.class, appComponent.splashActivityInjectorProvider);
      builder.put(LanguageActivity.class, appComponent.languageActivityInjectorProvider);
      builder.put(HomeFragment.class, homeFragmentInjectorProvider);
      ImmutableMap classKeyedFactories = builder.build();
      ImmutableMap stringKeyedFactories = ImmutableMap.of();
      splashActivity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(classKeyedFactories, stringKeyedFactories);
      // Same memoized factory as the other activities receive.
      splashActivity.viewModelFactory = appComponent.viewModelFactory.get();
    }
  }

  /**
   * Makes HomeFragment injectors for one SplashActivitySubcomponent; the stored references are
   * forwarded and then dropped.
   */
  public static final class SplashHomeFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public final SplashActivitySubcomponent splashActivitySubcomponent;

    public SplashHomeFragmentSubcomponentFactory(AppComponent appComponent,
        SplashActivitySubcomponent splashActivitySubcomponent, MainActivityFactoryProvider unused) {
      this.appComponent = appComponent;
      this.splashActivitySubcomponent = splashActivitySubcomponent;
    }

    @Override
    public AndroidInjector create(Object arg0) {
      return new SplashHomeFragmentSubcomponent(appComponent, splashActivitySubcomponent, (HomeFragment) arg0);
    }
  }

  /**
   * Stateless fragment subcomponent; its constructor ignores all three arguments.
   */
  public static final class SplashHomeFragmentSubcomponent implements AndroidInjector {
    public SplashHomeFragmentSubcomponent(AppComponent appComponent,
        SplashActivitySubcomponent splashActivitySubcomponent, HomeFragment instance) {
    }

    @Override
    public void inject(Object arg0) {
      // HomeFragment has no members to inject; only the type is checked.
      HomeFragment homeFragment = (HomeFragment) arg0;
    }
  }

  /**
   * LanguageActivity counterpart of the activity factories; create() throws ClassCastException for
   * any other argument type.
   */
  public static final class LanguageActivitySubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public LanguageActivitySubcomponentFactory(AppComponent appComponent,
        MainActivityFactoryProvider unused) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector create(Object arg0) {
      return new LanguageActivitySubcomponent(appComponent, (LanguageActivity) arg0, null);
    }
  }

  /**
   * Injects one LanguageActivity with the shared injector map and ViewModelFactory; its
   * HomeFragment provider is bound to this subcomponent.
   */
  public static final class LanguageActivitySubcomponent implements AndroidInjector {
    public final AppComponent appComponent;

    public final LanguageActivitySubcomponent languageActivitySubcomponent = this;

    public Provider<Object> homeFragmentInjectorProvider;

    public LanguageActivitySubcomponent(AppComponent appComponent, LanguageActivity instance,
        MainActivityFactoryProvider unused) {
      this.appComponent = appComponent;
      this.homeFragmentInjectorProvider = new LanguageHomeFragmentFactoryProvider(languageActivitySubcomponent);
    }

    @Override
    public void inject(Object arg0) {
      LanguageActivity languageActivity = (LanguageActivity) arg0;
      // Rebuilt per call like the other subcomponents; keys and values differ only in the
      // HomeFragment provider.
      ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(6);
      builder.put(MainActivity.class, appComponent.mainActivityInjectorProvider);
      builder.put(PasswordAppLockActivity.class, appComponent.passwordAppLockActivityInjectorProvider);
      builder.put(QuestionAppLockActivity.class, appComponent.questionAppLockActivityInjectorProvider);
      builder.put(SplashActivity.class, appComponent.splashActivityInjectorProvider);
      builder.put(LanguageActivity.class, appComponent.languageActivityInjectorProvider);
      builder.put(HomeFragment.class, homeFragmentInjectorProvider);
      ImmutableMap classKeyedFactories = builder.build();
      ImmutableMap stringKeyedFactories = ImmutableMap.of();
      languageActivity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(classKeyedFactories, stringKeyedFactories);
      // Completes injection; afterwards the activity holds the component-wide ViewModelFactory.
      languageActivity.viewModelFactory = appComponent.viewModelFactory.get();
    }
  }

  /**
   * Makes HomeFragment injectors for one LanguageActivitySubcomponent; the stored references are
   * only forwarded.
   */
  public static final class LanguageHomeFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public final LanguageActivitySubcomponent languageActivitySubcomponent;

    public LanguageHomeFragmentSubcomponentFactory(AppComponent appComponent,
        LanguageActivitySubcomponent languageActivitySubcomponent, MainActivityFactoryProvider unused) {
      this.appComponent = appComponent;
      this.languageActivitySubcomponent = languageActivitySubcomponent;
    }

    @Override
    public AndroidInjector create(Object arg0) {
      return new LanguageHomeFragmentSubcomponent(appComponent, languageActivitySubcomponent, (HomeFragment) arg0);
    }
  }

  /**
   * Last of the stateless fragment subcomponents; constructing it records nothing.
   */
  public static final class LanguageHomeFragmentSubcomponent implements AndroidInjector {
    public LanguageHomeFragmentSubcomponent(AppComponent appComponent,
        LanguageActivitySubcomponent languageActivitySubcomponent, HomeFragment instance) {
    }

    @Override
    public void inject(Object arg0) {
      // HomeFragment has no members to inject; only the type is checked.
      HomeFragment homeFragment = (HomeFragment) arg0;
    }
  }
}
