/*
 * Wires the app's shared services (network, cache, image processing, login, ads and database
 * access) into one application-wide Dagger/Hilt component, and supplies the child components that
 * inject activities, fragments, views, services and view models. The Builder collects module
 * instances, the private constructor stores them, and initialize() installs one lazily created,
 * cached provider per shared binding. Each of those providers is a SwitchingProvider that picks
 * its factory call by an integer id. Child components are nested classes that keep a reference
 * back to this component and read its provider fields when injecting, so every activity, fragment
 * and view model sees the same cached singletons. The two database accessors and the progress
 * dialog are not cached and are rebuilt on each request.
 */
package com.mh.zjzapp;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.api.common.ad.module.ADControl;
import com.api.common.ad.module.AdModule;
import com.api.common.ad.module.AdModule_AdConfigFactory;
import com.api.common.ad.ui.ADBaseActivity_MembersInjector;
import com.api.common.cache.CommonCache;
import com.api.common.cache.CommonCacheModule;
import com.api.common.cache.CommonCacheModule_CommonCacheFactory;
import com.api.common.dialog.DialogModule;
import com.api.common.dialog.DialogModule_ProgressDialogFactory;
import com.api.common.dialog.ProgressDialog;
import com.api.common.imageprocess.module.ImageProcess;
import com.api.common.imageprocess.module.ImageProcessCall;
import com.api.common.imageprocess.module.ImageProcessModule;
import com.api.common.imageprocess.module.ImageProcessModule_ImageProcessCallFactory;
import com.api.common.imageprocess.module.ImageProcessModule_ImageProcessFactory;
import com.api.common.init.CommonInit;
import com.api.common.init.CommonInitModule;
import com.api.common.init.CommonInitModule_CommonInitFactory;
import com.api.common.network.CommonNetwork;
import com.api.common.network.CommonNetworkCall;
import com.api.common.network.CommonNetworkModule;
import com.api.common.network.CommonNetworkModule_CommonNetworkCallFactory;
import com.api.common.network.CommonNetworkModule_CommonNetworkFactory;
import com.api.common.network.CommonNetworkModule_OkHttpClientFactory;
import com.api.common.network.CommonNetworkModule_ReleaseRetrofitFactory;
import com.api.common.room.module.CommonRoom;
import com.api.common.room.module.CommonRoomModule;
import com.api.common.room.module.CommonRoomModule_CommonRoomFactory;
import com.api.common.thirdlogin.ThirdLogin;
import com.api.common.thirdlogin.ThirdLoginModule;
import com.api.common.thirdlogin.ThirdLoginModule_ThirdLoginFactory;
import com.api.common.ui.activity.WXBaseActivity;
import com.api.common.ui.activity.WXBaseActivity_MembersInjector;
import com.api.common.viewmodel.AppViewModel;
import com.api.common.viewmodel.AppViewModel_HiltModules_KeyModule_ProvideFactory;
import com.api.common.viewmodel.ProductViewModel;
import com.api.common.viewmodel.ProductViewModel_HiltModules_KeyModule_ProvideFactory;
import com.api.common.viewmodel.ThirdLoginViewModel;
import com.api.common.viewmodel.ThirdLoginViewModel_HiltModules_KeyModule_ProvideFactory;
import com.api.common.viewmodel.TradeViewModel;
import com.api.common.viewmodel.TradeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.api.common.viewmodel.UserViewModel;
import com.api.common.viewmodel.UserViewModel_HiltModules_KeyModule_ProvideFactory;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.elvovia.meiyanzjz.wxapi.WXEntryActivity;
import com.elvovia.meiyanzjz.wxapi.WXEntryActivity_MembersInjector;
import com.elvovia.meiyanzjz.wxapi.WXPayEntryActivity;
import com.elvovia.meiyanzjz.wxapi.WXPayEntryActivity_MembersInjector;
import com.mh.zjzapp.beauty.BeautyFilter;
import com.mh.zjzapp.beauty.BeautyModule;
import com.mh.zjzapp.beauty.BeautyModule_BeautyFilterFactory;
import com.mh.zjzapp.database.AppDatabase;
import com.mh.zjzapp.database.ZjzDatabase;
import com.mh.zjzapp.database.ZjzDatabaseModule;
import com.mh.zjzapp.database.ZjzDatabaseModule_AppDatabaseFactory;
import com.mh.zjzapp.database.ZjzDatabaseModule_ZjzDatabaseFactory;
import com.mh.zjzapp.network.ZjzNetwork;
import com.mh.zjzapp.network.ZjzNetworkCall;
import com.mh.zjzapp.network.ZjzNetworkModule;
import com.mh.zjzapp.network.ZjzNetworkModule_ZjzNetworkCallFactory;
import com.mh.zjzapp.network.ZjzNetworkModule_ZjzNetworkFactory;
import com.mh.zjzapp.process.ZjzProcess;
import com.mh.zjzapp.process.ZjzProcessModule;
import com.mh.zjzapp.process.ZjzProcessModule_ZjzProcessFactory;
import com.mh.zjzapp.ui.MainActivity;
import com.mh.zjzapp.ui.activity.AboutActivity;
import com.mh.zjzapp.ui.activity.CameraActivity;
import com.mh.zjzapp.ui.activity.CameraActivity_MembersInjector;
import com.mh.zjzapp.ui.activity.CategoriesActivity;
import com.mh.zjzapp.ui.activity.ChangeBackgroundActivity;
import com.mh.zjzapp.ui.activity.ChangeBackgroundActivity_MembersInjector;
import com.mh.zjzapp.ui.activity.HelpActivity;
import com.mh.zjzapp.ui.activity.LoginActivity;
import com.mh.zjzapp.ui.activity.LoginActivity_MembersInjector;
import com.mh.zjzapp.ui.activity.PhotoSizeInfoActivity;
import com.mh.zjzapp.ui.activity.PhotoSizeInfoActivity_MembersInjector;
import com.mh.zjzapp.ui.activity.SearchSizeActivity;
import com.mh.zjzapp.ui.activity.SearchSizeActivity_MembersInjector;
import com.mh.zjzapp.ui.activity.ShopActivity;
import com.mh.zjzapp.ui.activity.ShopActivity_MembersInjector;
import com.mh.zjzapp.ui.activity.ShowGGActivity;
import com.mh.zjzapp.ui.activity.ShowGGActivity_MembersInjector;
import com.mh.zjzapp.ui.activity.ShowZjzActivity;
import com.mh.zjzapp.ui.activity.ShowZjzActivity_MembersInjector;
import com.mh.zjzapp.ui.activity.WebActivity;
import com.mh.zjzapp.ui.fragment.AlbumFragment;
import com.mh.zjzapp.ui.fragment.HelpFragment;
import com.mh.zjzapp.ui.fragment.HelpFragment_MembersInjector;
import com.mh.zjzapp.ui.fragment.HomeFragment;
import com.mh.zjzapp.ui.fragment.MineFragment;
import com.mh.zjzapp.ui.fragment.MineFragment_MembersInjector;
import com.mh.zjzapp.ui.fragment.album.ExportFragment;
import com.mh.zjzapp.ui.fragment.album.ExportFragment_MembersInjector;
import com.mh.zjzapp.viewmodel.ZjzViewModel;
import com.mh.zjzapp.viewmodel.ZjzViewModel_HiltModules_KeyModule_ProvideFactory;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Extends App_HiltComponents.SingletonC and fulfils its abstract methods. One instance owns every
 * singleton-scoped object listed in the provider fields below, and all child components point back
 * to it.
 */
public final class DaggerApp_HiltComponents_SingletonC extends App_HiltComponents.SingletonC {
  /**
   * Module instances are kept as fields because SwitchingProvider and the uncached helper methods
   * read them at the moment an object is requested, not at construction time.
   */
  private final ApplicationContextModule applicationContextModule;

  private final ZjzDatabaseModule zjzDatabaseModule;

  private final CommonRoomModule commonRoomModule;

  private final ZjzNetworkModule zjzNetworkModule;

  private final CommonInitModule commonInitModule;

  private final CommonNetworkModule commonNetworkModule;

  private final CommonCacheModule commonCacheModule;

  private final ZjzProcessModule zjzProcessModule;

  private final AdModule adModule;

  private final ThirdLoginModule thirdLoginModule;

  private final BeautyModule beautyModule;

  private final ImageProcessModule imageProcessModule;

  /**
   * Self reference handed to the nested static classes so they can reach this component's fields;
   * it is the same object as this.
   */
  private final DaggerApp_HiltComponents_SingletonC singletonC = this;

  /**
   * Each provider field below wraps a SwitchingProvider in DoubleCheck. The first get() runs the
   * module factory, and later get() calls from any thread return that same instance for the life
   * of this component.
   */
  private Provider<CommonInit> commonInitProvider;

  private Provider<CommonNetwork> commonNetworkProvider;

  private Provider<CommonCache> commonCacheProvider;

  private Provider<ZjzProcess> zjzProcessProvider;

  private Provider<ADControl> adConfigProvider;

  private Provider<ThirdLogin> thirdLoginProvider;

  private Provider<BeautyFilter> beautyFilterProvider;

  private Provider<ImageProcess> imageProcessProvider;

  private Provider<ImageProcessCall> imageProcessCallProvider;

  private Provider<CommonNetworkCall> commonNetworkCallProvider;

  private Provider<Retrofit> releaseRetrofitProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<ZjzNetwork> zjzNetworkProvider;

  private Provider<CommonRoom> commonRoomProvider;

  private Provider<ZjzNetworkCall> zjzNetworkCallProvider;

  /**
   * Only Builder.build() calls this, after it has replaced every missing optional module with a
   * default instance and checked that the context module is set, so no parameter is null here.
   */
  private DaggerApp_HiltComponents_SingletonC(AdModule adModuleParam,
      ApplicationContextModule applicationContextModuleParam,
      BeautyModule beautyModuleParam,
      CommonCacheModule commonCacheModuleParam,
      CommonInitModule commonInitModuleParam,
      CommonNetworkModule commonNetworkModuleParam,
      CommonRoomModule commonRoomModuleParam,
      ImageProcessModule imageProcessModuleParam,
      ThirdLoginModule thirdLoginModuleParam,
      ZjzDatabaseModule zjzDatabaseModuleParam,
      ZjzNetworkModule zjzNetworkModuleParam,
      ZjzProcessModule zjzProcessModuleParam) {
    // The module fields are assigned before initialize() so that every field a provider may later
    // touch is set before the component leaves the constructor.
    this.commonInitModule = commonInitModuleParam;
    this.applicationContextModule = applicationContextModuleParam;
    this.commonNetworkModule = commonNetworkModuleParam;
    this.commonCacheModule = commonCacheModuleParam;
    this.zjzProcessModule = zjzProcessModuleParam;
    this.adModule = adModuleParam;
    this.thirdLoginModule = thirdLoginModuleParam;
    this.beautyModule = beautyModuleParam;
    this.imageProcessModule = imageProcessModuleParam;
    this.zjzDatabaseModule = zjzDatabaseModuleParam;
    this.commonRoomModule = commonRoomModuleParam;
    this.zjzNetworkModule = zjzNetworkModuleParam;
    // No object is created during construction: each SwitchingProvider installed here defers its
    // factory call until its first get().
    initialize(adModuleParam, applicationContextModuleParam, beautyModuleParam, commonCacheModuleParam, commonInitModuleParam, commonNetworkModuleParam, commonRoomModuleParam, imageProcessModuleParam, thirdLoginModuleParam, zjzDatabaseModuleParam, zjzNetworkModuleParam, zjzProcessModuleParam);

  }

  /**
   * Entry point for creating the component. Callers must set applicationContextModule; every other
   * module is optional and gets a default instance.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Not cached: each call runs the module's appDatabase factory again, passing the shared
   * CommonCache and CommonRoom singletons and creating them on first use. Whether the module
   * returns a new AppDatabase each time is decided by ZjzDatabaseModule, not here.
   */
  private AppDatabase appDatabase() {
    return ZjzDatabaseModule_AppDatabaseFactory.appDatabase(zjzDatabaseModule, commonCacheProvider.get(), commonRoomProvider.get());
  }

  /**
   * Also uncached. Each call first builds an AppDatabase through appDatabase() and then hands it
   * to the module's zjzDatabase factory, so every injection that needs a ZjzDatabase triggers its
   * own pair of module calls.
   */
  private ZjzDatabase zjzDatabase() {
    return ZjzDatabaseModule_ZjzDatabaseFactory.zjzDatabase(zjzDatabaseModule, appDatabase());
  }

  /**
   * Installs one DoubleCheck-wrapped provider per singleton binding, using ids 0 to 14 once each.
   * These ids must match the cases in SwitchingProvider.get(). Assignment order does not affect
   * correctness, because a SwitchingProvider reads its sibling provider fields only when get()
   * runs, and that happens after every field here is set.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AdModule adModuleParam,
      final ApplicationContextModule applicationContextModuleParam,
      final BeautyModule beautyModuleParam, final CommonCacheModule commonCacheModuleParam,
      final CommonInitModule commonInitModuleParam,
      final CommonNetworkModule commonNetworkModuleParam,
      final CommonRoomModule commonRoomModuleParam,
      final ImageProcessModule imageProcessModuleParam,
      final ThirdLoginModule thirdLoginModuleParam,
      final ZjzDatabaseModule zjzDatabaseModuleParam,
      final ZjzNetworkModule zjzNetworkModuleParam,
      final ZjzProcessModule zjzProcessModuleParam) {
    // Example: okHttpClientProvider uses id 4, which get() maps to CommonNetworkModule's
    // okHttpClient factory. If an id here disagreed with its case, the provider would return an
    // object of another type behind the unchecked cast.
    this.okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonC, 4));
    this.releaseRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonC, 3));
    this.commonNetworkCallProvider = DoubleCheck.provider(new SwitchingProvider<CommonNetworkCall>(singletonC, 2));
    this.commonCacheProvider = DoubleCheck.provider(new SwitchingProvider<CommonCache>(singletonC, 5));
    this.commonNetworkProvider = DoubleCheck.provider(new SwitchingProvider<CommonNetwork>(singletonC, 1));
    this.commonInitProvider = DoubleCheck.provider(new SwitchingProvider<CommonInit>(singletonC, 0));
    this.zjzProcessProvider = DoubleCheck.provider(new SwitchingProvider<ZjzProcess>(singletonC, 6));
    this.adConfigProvider = DoubleCheck.provider(new SwitchingProvider<ADControl>(singletonC, 7));
    this.thirdLoginProvider = DoubleCheck.provider(new SwitchingProvider<ThirdLogin>(singletonC, 8));
    this.beautyFilterProvider = DoubleCheck.provider(new SwitchingProvider<BeautyFilter>(singletonC, 9));
    // imageProcessCallProvider (id 11) is set before imageProcessProvider (id 10), and
    // zjzNetworkCallProvider (id 14) before zjzNetworkProvider (id 13). This puts each call object
    // ahead of the object that consumes it, though only the rule that all fields are set before
    // the first get() matters.
    this.imageProcessCallProvider = DoubleCheck.provider(new SwitchingProvider<ImageProcessCall>(singletonC, 11));
    this.imageProcessProvider = DoubleCheck.provider(new SwitchingProvider<ImageProcess>(singletonC, 10));
    this.commonRoomProvider = DoubleCheck.provider(new SwitchingProvider<CommonRoom>(singletonC, 12));
    this.zjzNetworkCallProvider = DoubleCheck.provider(new SwitchingProvider<ZjzNetworkCall>(singletonC, 14));
    this.zjzNetworkProvider = DoubleCheck.provider(new SwitchingProvider<ZjzNetwork>(singletonC, 13));
  }

  /**
   * Fills the App's injected members; injectApp2 holds the order and the chain of objects this
   * first request creates.
   */
  @Override
  public void injectApp(App app) {
    injectApp2(app);
  }

  /**
   * No binding contributes to this flag set, so an empty immutable set is returned and nothing
   * overrides the Fragment getContext flag.
   */
  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return ImmutableSet.<Boolean>of();
  }

  /**
   * Each call returns a fresh builder bound to this component, so every ActivityRetainedCImpl
   * built from it shares the same singletons.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder(singletonC);
  }

  /**
   * Service components also hang directly off this component; ServiceCImpl has no injections of
   * its own in this graph.
   */
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder(singletonC);
  }

  /**
   * CommonInit is injected first. Trace with nothing yet created: commonInitProvider.get() runs
   * case 0, which needs CommonNetwork (case 1), which needs CommonNetworkCall (case 2), then
   * Retrofit (case 3), then OkHttpClient (case 4), and after that CommonCache (case 5). This
   * single call therefore creates six singletons in the order OkHttpClient, Retrofit,
   * CommonNetworkCall, CommonCache, CommonNetwork, CommonInit.
   */
  private App injectApp2(App instance) {
    App_MembersInjector.injectCommonInit(instance, commonInitProvider.get());
    // The cache already exists after the previous line, so this returns the cached instance; App
    // and CommonNetwork hold the very same CommonCache object.
    App_MembersInjector.injectCommonCache(instance, commonCacheProvider.get());
    App_MembersInjector.injectZjzProcess(instance, zjzProcessProvider.get());
    // ADControl (id 7) reuses the cache and network created above. If nothing was requested before
    // injectApp, eight singletons exist afterwards. ThirdLogin, BeautyFilter, ImageProcess,
    // ImageProcessCall, CommonRoom, ZjzNetwork and ZjzNetworkCall are still created only on their
    // first request.
    App_MembersInjector.injectAdControl(instance, adConfigProvider.get());
    return instance;
  }

  /**
   * One class serves all fifteen singleton bindings, with the id choosing the factory call in
   * get(). The unchecked cast to T is correct only because initialize() pairs each id with a
   * provider field of the matching type.
   */
  private static final class SwitchingProvider<T> implements Provider<T> {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    /**
     * Fixed at construction; valid values are 0 to 14.
     */
    private final int id;

    SwitchingProvider(DaggerApp_HiltComponents_SingletonC singletonC, int id) {
      this.singletonC = singletonC;
      this.id = id;
    }

    /**
     * Each case asks other providers for its dependencies through singletonC, so a call recurses
     * down the dependency chain. DoubleCheck keeps a result once a case has returned. If a factory
     * throws, nothing is cached and the next get() tries again.
     */
    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      switch (id) {
        case 0: // com.api.common.init.CommonInit 
        // CommonInit depends on the context and on CommonNetwork, so requesting it first builds
        // the whole network chain (cases 1 to 5).
        return (T) CommonInitModule_CommonInitFactory.commonInit(singletonC.commonInitModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), singletonC.commonNetworkProvider.get());

        case 1: // com.api.common.network.CommonNetwork 
        // Java evaluates these arguments left to right, so the network call, together with
        // Retrofit and OkHttpClient, is created before the cache.
        return (T) CommonNetworkModule_CommonNetworkFactory.commonNetwork(singletonC.commonNetworkModule, singletonC.commonNetworkCallProvider.get(), singletonC.commonCacheProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));

        case 2: // com.api.common.network.CommonNetworkCall 
        // CommonNetworkCall, ImageProcessCall (case 11) and ZjzNetworkCall (case 14) all receive
        // the same cached Retrofit.
        return (T) CommonNetworkModule_CommonNetworkCallFactory.commonNetworkCall(singletonC.commonNetworkModule, singletonC.releaseRetrofitProvider.get());

        case 3: // retrofit2.Retrofit 
        // Retrofit is built on the single shared OkHttpClient from case 4, which ThirdLogin (case
        // 8) also receives directly.
        return (T) CommonNetworkModule_ReleaseRetrofitFactory.releaseRetrofit(singletonC.commonNetworkModule, singletonC.okHttpClientProvider.get());

        case 4: // okhttp3.OkHttpClient 
        // The only case with no dependency on another provider; the network chain ends here.
        return (T) CommonNetworkModule_OkHttpClientFactory.okHttpClient(singletonC.commonNetworkModule);

        case 5: // com.api.common.cache.CommonCache 
        // The cache depends only on the context. It can be reached from several chains (network,
        // ads, login, image processing, view models), but DoubleCheck keeps a single instance.
        return (T) CommonCacheModule_CommonCacheFactory.commonCache(singletonC.commonCacheModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));

        case 6: // com.mh.zjzapp.process.ZjzProcess 
        return (T) ZjzProcessModule_ZjzProcessFactory.zjzProcess(singletonC.zjzProcessModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));

        case 7: // com.api.common.ad.module.ADControl 
        // The module method is named adConfig but is bound as ADControl. App, LauncherActivity,
        // MainActivity and ShowGGActivity all receive this same instance.
        return (T) AdModule_AdConfigFactory.adConfig(singletonC.adModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), singletonC.commonCacheProvider.get(), singletonC.commonNetworkProvider.get());

        case 8: // com.api.common.thirdlogin.ThirdLogin 
        // ThirdLogin needs the context, cache, network and the raw OkHttpClient. It is shared by
        // WXBaseActivity, the WX entry activities, LoginActivity, LauncherActivity and
        // ThirdLoginViewModel.
        return (T) ThirdLoginModule_ThirdLoginFactory.thirdLogin(singletonC.thirdLoginModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), singletonC.commonCacheProvider.get(), singletonC.commonNetworkProvider.get(), singletonC.okHttpClientProvider.get());

        case 9: // com.mh.zjzapp.beauty.BeautyFilter 
        // Depends only on the context; CameraActivity is its only consumer in this graph.
        return (T) BeautyModule_BeautyFilterFactory.beautyFilter(singletonC.beautyModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));

        case 10: // com.api.common.imageprocess.module.ImageProcess 
        // ImageProcess asks for ImageProcessCall (case 11), which reuses the shared Retrofit.
        // ChangeBackgroundActivity and PhotoSizeInfoActivity receive it.
        return (T) ImageProcessModule_ImageProcessFactory.imageProcess(singletonC.imageProcessModule, singletonC.commonCacheProvider.get(), singletonC.commonNetworkProvider.get(), singletonC.imageProcessCallProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));

        case 11: // com.api.common.imageprocess.module.ImageProcessCall 
        return (T) ImageProcessModule_ImageProcessCallFactory.imageProcessCall(singletonC.imageProcessModule, singletonC.releaseRetrofitProvider.get());

        case 12: // com.api.common.room.module.CommonRoom 
        // CommonRoom's only consumer is appDatabase(), so it is created the first time a
        // ZjzDatabase is needed.
        return (T) CommonRoomModule_CommonRoomFactory.commonRoom(singletonC.commonRoomModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));

        case 13: // com.mh.zjzapp.network.ZjzNetwork 
        // Same shape as ImageProcess, with its own call object from case 14; only ZjzViewModel
        // receives ZjzNetwork.
        return (T) ZjzNetworkModule_ZjzNetworkFactory.zjzNetwork(singletonC.zjzNetworkModule, singletonC.commonCacheProvider.get(), singletonC.commonNetworkProvider.get(), singletonC.zjzNetworkCallProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));

        case 14: // com.mh.zjzapp.network.ZjzNetworkCall 
        return (T) ZjzNetworkModule_ZjzNetworkCallFactory.zjzNetworkCall(singletonC.zjzNetworkModule, singletonC.releaseRetrofitProvider.get());

        // Reached only if a SwitchingProvider is built with an id outside 0 to 14; the
        // AssertionError carries that id.
        default: throw new AssertionError(id);
      }
    }
  }

  /**
   * Collects module instances. Every setter rejects null through Preconditions.checkNotNull and
   * returns this for chaining. Calling a setter twice keeps the last value.
   */
  public static final class Builder {
    private AdModule adModule;

    private ApplicationContextModule applicationContextModule;

    private BeautyModule beautyModule;

    private CommonCacheModule commonCacheModule;

    private CommonInitModule commonInitModule;

    private CommonNetworkModule commonNetworkModule;

    private CommonRoomModule commonRoomModule;

    private ImageProcessModule imageProcessModule;

    private ThirdLoginModule thirdLoginModule;

    private ZjzDatabaseModule zjzDatabaseModule;

    private ZjzNetworkModule zjzNetworkModule;

    private ZjzProcessModule zjzProcessModule;

    private Builder() {
    }

    public Builder adModule(AdModule adModule) {
      this.adModule = Preconditions.checkNotNull(adModule);
      return this;
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Builder beautyModule(BeautyModule beautyModule) {
      this.beautyModule = Preconditions.checkNotNull(beautyModule);
      return this;
    }

    public Builder commonCacheModule(CommonCacheModule commonCacheModule) {
      this.commonCacheModule = Preconditions.checkNotNull(commonCacheModule);
      return this;
    }

    public Builder commonInitModule(CommonInitModule commonInitModule) {
      this.commonInitModule = Preconditions.checkNotNull(commonInitModule);
      return this;
    }

    public Builder commonNetworkModule(CommonNetworkModule commonNetworkModule) {
      this.commonNetworkModule = Preconditions.checkNotNull(commonNetworkModule);
      return this;
    }

    public Builder commonRoomModule(CommonRoomModule commonRoomModule) {
      this.commonRoomModule = Preconditions.checkNotNull(commonRoomModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      // Even though the value is discarded, a null argument still fails the null check.
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    public Builder imageProcessModule(ImageProcessModule imageProcessModule) {
      this.imageProcessModule = Preconditions.checkNotNull(imageProcessModule);
      return this;
    }

    public Builder thirdLoginModule(ThirdLoginModule thirdLoginModule) {
      this.thirdLoginModule = Preconditions.checkNotNull(thirdLoginModule);
      return this;
    }

    public Builder zjzDatabaseModule(ZjzDatabaseModule zjzDatabaseModule) {
      this.zjzDatabaseModule = Preconditions.checkNotNull(zjzDatabaseModule);
      return this;
    }

    public Builder zjzNetworkModule(ZjzNetworkModule zjzNetworkModule) {
      this.zjzNetworkModule = Preconditions.checkNotNull(zjzNetworkModule);
      return this;
    }

    public Builder zjzProcessModule(ZjzProcessModule zjzProcessModule) {
      this.zjzProcessModule = Preconditions.checkNotNull(zjzProcessModule);
      return this;
    }

    /**
     * Fills each unset optional module with a fresh default instance. If build() is called again
     * on the same Builder, the fields are already set, so the second component shares the first
     * one's module objects but gets its own singletons.
     */
    public App_HiltComponents.SingletonC build() {
      if (adModule == null) {
        this.adModule = new AdModule();
      }
      // There is no default for this module because it carries the application context; build()
      // throws if applicationContextModule(...) was never called.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (beautyModule == null) {
        this.beautyModule = new BeautyModule();
      }
      if (commonCacheModule == null) {
        this.commonCacheModule = new CommonCacheModule();
      }
      if (commonInitModule == null) {
        this.commonInitModule = new CommonInitModule();
      }
      if (commonNetworkModule == null) {
        this.commonNetworkModule = new CommonNetworkModule();
      }
      if (commonRoomModule == null) {
        this.commonRoomModule = new CommonRoomModule();
      }
      if (imageProcessModule == null) {
        this.imageProcessModule = new ImageProcessModule();
      }
      if (thirdLoginModule == null) {
        this.thirdLoginModule = new ThirdLoginModule();
      }
      if (zjzDatabaseModule == null) {
        this.zjzDatabaseModule = new ZjzDatabaseModule();
      }
      if (zjzNetworkModule == null) {
        this.zjzNetworkModule = new ZjzNetworkModule();
      }
      if (zjzProcessModule == null) {
        this.zjzProcessModule = new ZjzProcessModule();
      }
      // Arguments follow the constructor's alphabetical parameter list, which differs from the
      // order in which the constructor assigns its fields.
      return new DaggerApp_HiltComponents_SingletonC(adModule, applicationContextModule, beautyModule, commonCacheModule, commonInitModule, commonNetworkModule, commonRoomModule, imageProcessModule, thirdLoginModule, zjzDatabaseModule, zjzNetworkModule, zjzProcessModule);
    }
  }

  /**
   * Builds one ActivityRetainedCImpl per call and needs nothing but the parent component.
   */
  private static final class ActivityRetainedCBuilder implements App_HiltComponents.ActivityRetainedC.Builder {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private ActivityRetainedCBuilder(DaggerApp_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public App_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonC);
    }
  }

  /**
   * Needs the Activity before build(). A fresh DialogModule is created for every activity
   * component, so progress dialogs are built through a module instance belonging to that
   * activity's component.
   */
  private static final class ActivityCBuilder implements App_HiltComponents.ActivityC.Builder {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final DaggerApp_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(DaggerApp_HiltComponents_SingletonC singletonC,
        DaggerApp_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public App_HiltComponents.ActivityC build() {
      // Throws if activity(...) was not called. The other builders apply the same check to their
      // fragment, view, handle or service.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonC, activityRetainedCImpl, new DialogModule(), activity);
    }
  }

  /**
   * Fragment components are created from an ActivityCImpl and carry both the retained and the
   * activity component, so fragment code can reach activity-level objects such as the view model
   * factory.
   */
  private static final class FragmentCBuilder implements App_HiltComponents.FragmentC.Builder {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final DaggerApp_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl;

    private final DaggerApp_HiltComponents_SingletonC.ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(DaggerApp_HiltComponents_SingletonC singletonC,
        DaggerApp_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl,
        DaggerApp_HiltComponents_SingletonC.ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public App_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builder for views attached to a fragment; the component it builds only stores its parent
   * chain.
   */
  private static final class ViewWithFragmentCBuilder implements App_HiltComponents.ViewWithFragmentC.Builder {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final DaggerApp_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl;

    private final DaggerApp_HiltComponents_SingletonC.ActivityCImpl activityCImpl;

    private final DaggerApp_HiltComponents_SingletonC.FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(DaggerApp_HiltComponents_SingletonC singletonC,
        DaggerApp_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl,
        DaggerApp_HiltComponents_SingletonC.ActivityCImpl activityCImpl,
        DaggerApp_HiltComponents_SingletonC.FragmentCImpl fragmentCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Builder for views hosted directly by an activity; it parallels ViewWithFragmentCBuilder but
   * has no fragment parent.
   */
  private static final class ViewCBuilder implements App_HiltComponents.ViewC.Builder {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final DaggerApp_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl;

    private final DaggerApp_HiltComponents_SingletonC.ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(DaggerApp_HiltComponents_SingletonC singletonC,
        DaggerApp_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl,
        DaggerApp_HiltComponents_SingletonC.ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonC, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Builds one ViewModelCImpl per SavedStateHandle. The handle is required and becomes a
   * constructor argument of every view model that component creates.
   */
  private static final class ViewModelCBuilder implements App_HiltComponents.ViewModelC.Builder {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final DaggerApp_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelCBuilder(DaggerApp_HiltComponents_SingletonC singletonC,
        DaggerApp_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public App_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(singletonC, activityRetainedCImpl, savedStateHandle);
    }
  }

  /**
   * Service components skip the activity scopes and take only the singleton component as parent.
   */
  private static final class ServiceCBuilder implements App_HiltComponents.ServiceC.Builder {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private Service service;

    private ServiceCBuilder(DaggerApp_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public App_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonC, service);
    }
  }

  /**
   * Holds its parent chain and declares no methods of its own, since no view in this graph has
   * injected members.
   */
  private static final class ViewWithFragmentCImpl extends App_HiltComponents.ViewWithFragmentC {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final DaggerApp_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl;

    private final DaggerApp_HiltComponents_SingletonC.ActivityCImpl activityCImpl;

    private final DaggerApp_HiltComponents_SingletonC.FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(DaggerApp_HiltComponents_SingletonC singletonC,
        DaggerApp_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl,
        DaggerApp_HiltComponents_SingletonC.ActivityCImpl activityCImpl,
        DaggerApp_HiltComponents_SingletonC.FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Fragment component. It injects the fragment types declared by its superclass, reading shared
   * singletons through singletonC and sending view model creation through its activity.
   */
  private static final class FragmentCImpl extends App_HiltComponents.FragmentC {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final DaggerApp_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl;

    private final DaggerApp_HiltComponents_SingletonC.ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(DaggerApp_HiltComponents_SingletonC singletonC,
        DaggerApp_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl,
        DaggerApp_HiltComponents_SingletonC.ActivityCImpl activityCImpl, Fragment fragmentParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegates to the host activity, so view models requested from a fragment are created with
     * the same key set and the same retained component as the activity's.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Each call returns a new builder that carries this fragment component, so views inside the
     * fragment stay linked to it.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * AlbumFragment has no injected members, so nothing happens here; the same holds for
     * HomeFragment.
     */
    @Override
    public void injectAlbumFragment(AlbumFragment albumFragment) {
    }

    @Override
    public void injectHelpFragment(HelpFragment helpFragment) {
      injectHelpFragment2(helpFragment);
    }

    @Override
    public void injectHomeFragment(HomeFragment homeFragment) {
    }

    @Override
    public void injectMineFragment(MineFragment mineFragment) {
      injectMineFragment2(mineFragment);
    }

    @Override
    public void injectExportFragment(ExportFragment exportFragment) {
      injectExportFragment2(exportFragment);
    }

    /**
     * HelpFragment receives the shared CommonCache singleton.
     */
    private HelpFragment injectHelpFragment2(HelpFragment instance) {
      HelpFragment_MembersInjector.injectCommonCache(instance, singletonC.commonCacheProvider.get());
      return instance;
    }

    /**
     * MineFragment's member is named cache but receives the same shared CommonCache.
     */
    private MineFragment injectMineFragment2(MineFragment instance) {
      MineFragment_MembersInjector.injectCache(instance, singletonC.commonCacheProvider.get());
      return instance;
    }

    /**
     * Unlike the other fragment injections, this one gets an uncached value: zjzDatabase() runs
     * the database module factories again for every ExportFragment injected.
     */
    private ExportFragment injectExportFragment2(ExportFragment instance) {
      ExportFragment_MembersInjector.injectZjzDatabase(instance, singletonC.zjzDatabase());
      return instance;
    }
  }

  /**
   * View component for views hosted by an activity; it has no bindings of its own and only keeps
   * its parents.
   */
  private static final class ViewCImpl extends App_HiltComponents.ViewC {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final DaggerApp_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl;

    private final DaggerApp_HiltComponents_SingletonC.ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(DaggerApp_HiltComponents_SingletonC singletonC,
        DaggerApp_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl,
        DaggerApp_HiltComponents_SingletonC.ActivityCImpl activityCImpl, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Service component with no injections; it keeps only the singleton reference.
   */
  private static final class ServiceCImpl extends App_HiltComponents.ServiceC {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(DaggerApp_HiltComponents_SingletonC singletonC, Service serviceParam) {
      this.singletonC = singletonC;
    }
  }

  /**
   * Activity component. It holds the Activity and a DialogModule so the ProgressDialog binding can
   * be built per activity. It sends each activity type to a private method that sets that type's
   * members in a fixed order.
   */
  private static final class ActivityCImpl extends App_HiltComponents.ActivityC {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final DaggerApp_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    /**
     * Created fresh in ActivityCBuilder.build(), one per activity component.
     */
    private final DialogModule dialogModule;

    private final Activity activity;

    private ActivityCImpl(DaggerApp_HiltComponents_SingletonC singletonC,
        DaggerApp_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl,
        DialogModule dialogModuleParam, Activity activityParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.dialogModule = dialogModuleParam;
      this.activity = activityParam;


    }

    /**
     * Not cached: each call runs the module factory with this component's Activity.
     * ChangeBackgroundActivity, LoginActivity, PhotoSizeInfoActivity, ShopActivity and
     * ShowZjzActivity therefore each receive a dialog built for their own activity.
     */
    private ProgressDialog progressDialog() {
      return DialogModule_ProgressDialogFactory.progressDialog(dialogModule, activity);
    }

    /**
     * Builds a new InternalFactoryFactory on every call from the Application, the view model key
     * set and a fresh ViewModelCBuilder bound to this activity's retained component. The
     * ViewModelCBuilder lets view model creation obtain a ViewModelCImpl that carries the
     * SavedStateHandle of the view model being made.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), getViewModelKeys(), new ViewModelCBuilder(singletonC, activityRetainedCImpl));
    }

    /**
     * Returns six keys, one for each view model in ViewModelCImpl's map, and builds a new
     * immutable set on each call.
     */
    @Override
    public Set<String> getViewModelKeys() {
      return ImmutableSet.<String>of(AppViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ProductViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ThirdLoginViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TradeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), UserViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ZjzViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    /**
     * The builder is bound to the retained component rather than to this activity; none of the six
     * view model constructors receives the Activity.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonC, activityRetainedCImpl);
    }

    /**
     * Fragment builders get this activity component as parent, so FragmentCImpl can delegate
     * getHiltInternalFactoryFactory back here.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    /**
     * WXBaseActivity and the four WX entry activities all receive the same pair, cache then
     * ThirdLogin, through their own members injectors.
     */
    @Override
    public void injectWXBaseActivity(WXBaseActivity wXBaseActivity) {
      injectWXBaseActivity2(wXBaseActivity);
    }

    @Override
    public void injectWXEntryActivity(WXEntryActivity wXEntryActivity) {
      injectWXEntryActivity2(wXEntryActivity);
    }

    /**
     * Overload for the WXEntryActivity class in the com.sl.app.zjz.wxapi package. It is a distinct
     * type from the imported one with its own members injector, and it receives the same two
     * singletons.
     */
    @Override
    public void injectWXEntryActivity(
        com.sl.app.zjz.wxapi.WXEntryActivity wXEntryActivity) {
      injectWXEntryActivity3(wXEntryActivity);
    }

    @Override
    public void injectWXPayEntryActivity(WXPayEntryActivity wXPayEntryActivity) {
      injectWXPayEntryActivity2(wXPayEntryActivity);
    }

    @Override
    public void injectWXPayEntryActivity(
        com.sl.app.zjz.wxapi.WXPayEntryActivity wXPayEntryActivity) {
      injectWXPayEntryActivity3(wXPayEntryActivity);
    }

    /**
     * LauncherActivity and its members injector live in this component's own package, which is why
     * neither is imported.
     */
    @Override
    public void injectLauncherActivity(LauncherActivity launcherActivity) {
      injectLauncherActivity2(launcherActivity);
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    @Override
    public void injectCameraActivity(CameraActivity cameraActivity) {
      injectCameraActivity2(cameraActivity);
    }

    @Override
    public void injectChangeBackgroundActivity(ChangeBackgroundActivity changeBackgroundActivity) {
      injectChangeBackgroundActivity2(changeBackgroundActivity);
    }

    /**
     * HelpActivity, WebActivity, AboutActivity and CategoriesActivity have no injected members, so
     * their methods do nothing.
     */
    @Override
    public void injectHelpActivity(HelpActivity helpActivity) {
    }

    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
      injectLoginActivity2(loginActivity);
    }

    @Override
    public void injectPhotoSizeInfoActivity(PhotoSizeInfoActivity photoSizeInfoActivity) {
      injectPhotoSizeInfoActivity2(photoSizeInfoActivity);
    }

    @Override
    public void injectSearchSizeActivity(SearchSizeActivity searchSizeActivity) {
      injectSearchSizeActivity2(searchSizeActivity);
    }

    @Override
    public void injectShopActivity(ShopActivity shopActivity) {
      injectShopActivity2(shopActivity);
    }

    @Override
    public void injectWebActivity(WebActivity webActivity) {
    }

    @Override
    public void injectAboutActivity(AboutActivity aboutActivity) {
    }

    @Override
    public void injectShowGGActivity(ShowGGActivity showGGActivity) {
      injectShowGGActivity2(showGGActivity);
    }

    @Override
    public void injectShowZjzActivity(ShowZjzActivity showZjzActivity) {
      injectShowZjzActivity2(showZjzActivity);
    }

    @Override
    public void injectCategoriesActivity(CategoriesActivity categoriesActivity) {
    }

    /**
     * The cache is injected before ThirdLogin. If ThirdLogin does not exist yet, its first
     * creation also pulls in the network chain and OkHttpClient.
     */
    private WXBaseActivity injectWXBaseActivity2(WXBaseActivity instance) {
      WXBaseActivity_MembersInjector.injectCache(instance, singletonC.commonCacheProvider.get());
      WXBaseActivity_MembersInjector.injectThirdLogin(instance, singletonC.thirdLoginProvider.get());
      return instance;
    }

    private WXEntryActivity injectWXEntryActivity2(WXEntryActivity instance) {
      WXEntryActivity_MembersInjector.injectCache(instance, singletonC.commonCacheProvider.get());
      WXEntryActivity_MembersInjector.injectThirdLogin(instance, singletonC.thirdLoginProvider.get());
      return instance;
    }

    private com.sl.app.zjz.wxapi.WXEntryActivity injectWXEntryActivity3(
        com.sl.app.zjz.wxapi.WXEntryActivity instance) {
      com.sl.app.zjz.wxapi.WXEntryActivity_MembersInjector.injectCache(instance, singletonC.commonCacheProvider.get());
      com.sl.app.zjz.wxapi.WXEntryActivity_MembersInjector.injectThirdLogin(instance, singletonC.thirdLoginProvider.get());
      return instance;
    }

    private WXPayEntryActivity injectWXPayEntryActivity2(WXPayEntryActivity instance) {
      WXPayEntryActivity_MembersInjector.injectCache(instance, singletonC.commonCacheProvider.get());
      WXPayEntryActivity_MembersInjector.injectThirdLogin(instance, singletonC.thirdLoginProvider.get());
      return instance;
    }

    private com.sl.app.zjz.wxapi.WXPayEntryActivity injectWXPayEntryActivity3(
        com.sl.app.zjz.wxapi.WXPayEntryActivity instance) {
      com.sl.app.zjz.wxapi.WXPayEntryActivity_MembersInjector.injectCache(instance, singletonC.commonCacheProvider.get());
      com.sl.app.zjz.wxapi.WXPayEntryActivity_MembersInjector.injectThirdLogin(instance, singletonC.thirdLoginProvider.get());
      return instance;
    }

    /**
     * LauncherActivity gets three singletons. The ADControl request returns the App's instance,
     * while the ThirdLogin request creates it here if no earlier injection did.
     */
    private LauncherActivity injectLauncherActivity2(LauncherActivity instance) {
      LauncherActivity_MembersInjector.injectCommonCache(instance, singletonC.commonCacheProvider.get());
      LauncherActivity_MembersInjector.injectAdControl(instance, singletonC.adConfigProvider.get());
      LauncherActivity_MembersInjector.injectThirdLogin(instance, singletonC.thirdLoginProvider.get());
      return instance;
    }

    /**
     * MainActivity's only injected member is set through ADBaseActivity's injector, and it
     * receives the same ADControl as the App.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      ADBaseActivity_MembersInjector.injectAdControl(instance, singletonC.adConfigProvider.get());
      return instance;
    }

    /**
     * CameraActivity receives the shared BeautyFilter, which is created here on first use.
     */
    private CameraActivity injectCameraActivity2(CameraActivity instance) {
      CameraActivity_MembersInjector.injectBeautyFilter(instance, singletonC.beautyFilterProvider.get());
      return instance;
    }

    /**
     * Order: ZjzProcess, then a new ProgressDialog for this activity, then the shared
     * ImageProcess, whose first request also creates ImageProcessCall.
     */
    private ChangeBackgroundActivity injectChangeBackgroundActivity2(
        ChangeBackgroundActivity instance) {
      ChangeBackgroundActivity_MembersInjector.injectZjzProcess(instance, singletonC.zjzProcessProvider.get());
      ChangeBackgroundActivity_MembersInjector.injectProgressDialog(instance, progressDialog());
      ChangeBackgroundActivity_MembersInjector.injectImageProcess(instance, singletonC.imageProcessProvider.get());
      return instance;
    }

    /**
     * Two shared singletons followed by a dialog built for this LoginActivity.
     */
    private LoginActivity injectLoginActivity2(LoginActivity instance) {
      LoginActivity_MembersInjector.injectCommonCache(instance, singletonC.commonCacheProvider.get());
      LoginActivity_MembersInjector.injectThirdLogin(instance, singletonC.thirdLoginProvider.get());
      LoginActivity_MembersInjector.injectProgressDialog(instance, progressDialog());
      return instance;
    }

    /**
     * The activity with the most injections: two shared singletons, plus a per-activity dialog and
     * an uncached ZjzDatabase. The member named progress is the one that receives the
     * ProgressDialog.
     */
    private PhotoSizeInfoActivity injectPhotoSizeInfoActivity2(PhotoSizeInfoActivity instance) {
      PhotoSizeInfoActivity_MembersInjector.injectZjzProcess(instance, singletonC.zjzProcessProvider.get());
      PhotoSizeInfoActivity_MembersInjector.injectProgress(instance, progressDialog());
      PhotoSizeInfoActivity_MembersInjector.injectZjzDatabase(instance, singletonC.zjzDatabase());
      PhotoSizeInfoActivity_MembersInjector.injectImageProcess(instance, singletonC.imageProcessProvider.get());
      return instance;
    }

    /**
     * Each SearchSizeActivity injection runs the database module factories again through
     * zjzDatabase().
     */
    private SearchSizeActivity injectSearchSizeActivity2(SearchSizeActivity instance) {
      SearchSizeActivity_MembersInjector.injectZjzDatabase(instance, singletonC.zjzDatabase());
      return instance;
    }

    private ShopActivity injectShopActivity2(ShopActivity instance) {
      ShopActivity_MembersInjector.injectProgressDialog(instance, progressDialog());
      return instance;
    }

    /**
     * ShowGGActivity shares the ADControl singleton with the App and the launcher.
     */
    private ShowGGActivity injectShowGGActivity2(ShowGGActivity instance) {
      ShowGGActivity_MembersInjector.injectAdControl(instance, singletonC.adConfigProvider.get());
      return instance;
    }

    /**
     * Both values are uncached: a fresh ZjzDatabase from the module factories and a dialog built
     * for this activity.
     */
    private ShowZjzActivity injectShowZjzActivity2(ShowZjzActivity instance) {
      ShowZjzActivity_MembersInjector.injectZjzDatabase(instance, singletonC.zjzDatabase());
      ShowZjzActivity_MembersInjector.injectProgressDialog(instance, progressDialog());
      return instance;
    }
  }

  /**
   * View model component, one per SavedStateHandle. Its providers build view models from the
   * shared singletons plus that handle.
   */
  private static final class ViewModelCImpl extends App_HiltComponents.ViewModelC {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final DaggerApp_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Read by the nested SwitchingProvider at creation time, so every view model built by this
     * component receives this same handle.
     */
    private final SavedStateHandle savedStateHandle;

    private Provider<AppViewModel> appViewModelProvider;

    private Provider<ProductViewModel> productViewModelProvider;

    private Provider<ThirdLoginViewModel> thirdLoginViewModelProvider;

    private Provider<TradeViewModel> tradeViewModelProvider;

    private Provider<UserViewModel> userViewModelProvider;

    private Provider<ZjzViewModel> zjzViewModelProvider;

    private ViewModelCImpl(DaggerApp_HiltComponents_SingletonC singletonC,
        DaggerApp_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl,
        SavedStateHandle savedStateHandleParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      initialize(savedStateHandleParam);

    }

    /**
     * These providers are not wrapped in DoubleCheck, so each get() constructs a new view model,
     * and keeping one instance alive is left to whoever stores it. Ids 0 to 5 must match the cases
     * in the nested get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      this.appViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 0);
      this.productViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 1);
      this.thirdLoginViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 2);
      this.tradeViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 3);
      this.userViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 4);
      this.zjzViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 5);
    }

    /**
     * Builds a new map on every call, keyed by fully qualified class name. The typed providers are
     * cast to raw Provider so they fit Provider<ViewModel>, and the expected size of 6 matches the
     * six entries. Example: looking up "com.mh.zjzapp.viewmodel.ZjzViewModel" yields
     * zjzViewModelProvider, whose get() runs case 5.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(6).put("com.api.common.viewmodel.AppViewModel", ((Provider) appViewModelProvider)).put("com.api.common.viewmodel.ProductViewModel", ((Provider) productViewModelProvider)).put("com.api.common.viewmodel.ThirdLoginViewModel", ((Provider) thirdLoginViewModelProvider)).put("com.api.common.viewmodel.TradeViewModel", ((Provider) tradeViewModelProvider)).put("com.api.common.viewmodel.UserViewModel", ((Provider) userViewModelProvider)).put("com.mh.zjzapp.viewmodel.ZjzViewModel", ((Provider) zjzViewModelProvider)).build();
    }

    /**
     * Uses the same id switch as the singleton SwitchingProvider, but also holds this
     * ViewModelCImpl to reach its savedStateHandle.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerApp_HiltComponents_SingletonC singletonC;

      private final DaggerApp_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(DaggerApp_HiltComponents_SingletonC singletonC,
          DaggerApp_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.api.common.viewmodel.AppViewModel 
          // AppViewModel, ProductViewModel, TradeViewModel and UserViewModel take the same four
          // arguments: the shared CommonNetwork, the shared CommonCache, the application context
          // and this component's handle.
          return (T) new AppViewModel(singletonC.commonNetworkProvider.get(), singletonC.commonCacheProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), viewModelCImpl.savedStateHandle);

          case 1: // com.api.common.viewmodel.ProductViewModel 
          return (T) new ProductViewModel(singletonC.commonNetworkProvider.get(), singletonC.commonCacheProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), viewModelCImpl.savedStateHandle);

          case 2: // com.api.common.viewmodel.ThirdLoginViewModel 
          // ThirdLoginViewModel additionally takes the ThirdLogin singleton, placed before the
          // context argument.
          return (T) new ThirdLoginViewModel(singletonC.commonNetworkProvider.get(), singletonC.commonCacheProvider.get(), singletonC.thirdLoginProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), viewModelCImpl.savedStateHandle);

          case 3: // com.api.common.viewmodel.TradeViewModel 
          return (T) new TradeViewModel(singletonC.commonNetworkProvider.get(), singletonC.commonCacheProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), viewModelCImpl.savedStateHandle);

          case 4: // com.api.common.viewmodel.UserViewModel 
          return (T) new UserViewModel(singletonC.commonNetworkProvider.get(), singletonC.commonCacheProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), viewModelCImpl.savedStateHandle);

          case 5: // com.mh.zjzapp.viewmodel.ZjzViewModel 
          // ZjzViewModel takes ZjzNetwork instead of CommonNetwork. Its first request creates
          // ZjzNetwork and ZjzNetworkCall, plus the cache and network chain if they are not built
          // yet.
          return (T) new ZjzViewModel(singletonC.zjzNetworkProvider.get(), singletonC.commonCacheProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), viewModelCImpl.savedStateHandle);

          // Thrown for any id other than 0 to 5.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Retained component, shared by the activity components and view model components built from it;
   * it holds a single ActivityRetainedLifecycle.
   */
  private static final class ActivityRetainedCImpl extends App_HiltComponents.ActivityRetainedC {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * DoubleCheck-wrapped, so getActivityRetainedLifecycle() returns one lifecycle object per
     * ActivityRetainedCImpl, created on the first call.
     */
    private Provider<ActivityRetainedLifecycle> lifecycleProvider;

    private ActivityRetainedCImpl(DaggerApp_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonC, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Returns a new ActivityCBuilder per call; every activity component built from it shares
      // this retained component.
      return new ActivityCBuilder(singletonC, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return lifecycleProvider.get();
    }

    /**
     * A switching provider for a single binding, where id 0 is the only valid value.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerApp_HiltComponents_SingletonC singletonC;

      private final DaggerApp_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(DaggerApp_HiltComponents_SingletonC singletonC,
          DaggerApp_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
