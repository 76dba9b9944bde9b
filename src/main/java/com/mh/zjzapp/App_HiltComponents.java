/*
 * Defines the dependency graph as a tree of nested components. SingletonC is the root, with
 * ActivityRetainedC and ServiceC below it. ActivityC and ViewModelC sit below ActivityRetainedC,
 * FragmentC and ViewC below ActivityC, and ViewWithFragmentC below FragmentC. Each parent installs
 * a builder module that binds its child's Builder to a library builder interface, and it
 * implements the matching entry point so the library's component managers can fetch that builder
 * at runtime. Bindings flow downward to every descendant, never upward.
 */
package com.mh.zjzapp;

import com.api.common.ad.module.AdModule;
import com.api.common.cache.CommonCacheModule;
import com.api.common.dialog.DialogModule;
import com.api.common.imageprocess.module.ImageProcessModule;
import com.api.common.init.CommonInitModule;
import com.api.common.network.CommonNetworkModule;
import com.api.common.room.module.CommonRoomModule;
import com.api.common.thirdlogin.ThirdLoginModule;
import com.api.common.ui.activity.WXBaseActivity_GeneratedInjector;
import com.api.common.viewmodel.AppViewModel_HiltModules;
import com.api.common.viewmodel.ProductViewModel_HiltModules;
import com.api.common.viewmodel.ThirdLoginViewModel_HiltModules;
import com.api.common.viewmodel.TradeViewModel_HiltModules;
import com.api.common.viewmodel.UserViewModel_HiltModules;
import com.elvovia.meiyanzjz.wxapi.WXEntryActivity_GeneratedInjector;
import com.elvovia.meiyanzjz.wxapi.WXPayEntryActivity_GeneratedInjector;
import com.mh.zjzapp.beauty.BeautyModule;
import com.mh.zjzapp.database.ZjzDatabaseModule;
import com.mh.zjzapp.network.ZjzNetworkModule;
import com.mh.zjzapp.process.ZjzProcessModule;
import com.mh.zjzapp.ui.MainActivity_GeneratedInjector;
import com.mh.zjzapp.ui.activity.AboutActivity_GeneratedInjector;
import com.mh.zjzapp.ui.activity.CameraActivity_GeneratedInjector;
import com.mh.zjzapp.ui.activity.CategoriesActivity_GeneratedInjector;
import com.mh.zjzapp.ui.activity.ChangeBackgroundActivity_GeneratedInjector;
import com.mh.zjzapp.ui.activity.HelpActivity_GeneratedInjector;
import com.mh.zjzapp.ui.activity.LoginActivity_GeneratedInjector;
import com.mh.zjzapp.ui.activity.PhotoSizeInfoActivity_GeneratedInjector;
import com.mh.zjzapp.ui.activity.SearchSizeActivity_GeneratedInjector;
import com.mh.zjzapp.ui.activity.ShopActivity_GeneratedInjector;
import com.mh.zjzapp.ui.activity.ShowGGActivity_GeneratedInjector;
import com.mh.zjzapp.ui.activity.ShowZjzActivity_GeneratedInjector;
import com.mh.zjzapp.ui.activity.WebActivity_GeneratedInjector;
import com.mh.zjzapp.ui.fragment.AlbumFragment_GeneratedInjector;
import com.mh.zjzapp.ui.fragment.HelpFragment_GeneratedInjector;
import com.mh.zjzapp.ui.fragment.HomeFragment_GeneratedInjector;
import com.mh.zjzapp.ui.fragment.MineFragment_GeneratedInjector;
import com.mh.zjzapp.ui.fragment.album.ExportFragment_GeneratedInjector;
import com.mh.zjzapp.viewmodel.ZjzViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class App_HiltComponents {
  /**
   * Private and never called here, so the class only namespaces its nested types.
   */
  private App_HiltComponents() {
  }

  /**
   * Child of SingletonC. It installs the builder modules for ActivityC and ViewModelC, so both are
   * its children, and it holds the KeyModule of six ViewModels. The same six appear in ViewModelC
   * with their BindsModule, so keep the two lists in step. Through
   * ActivityComponentBuilderEntryPoint it hands out the builder for each ActivityC.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          ZjzViewModel_HiltModules.KeyModule.class,
          UserViewModel_HiltModules.KeyModule.class,
          TradeViewModel_HiltModules.KeyModule.class,
          ThirdLoginViewModel_HiltModules.KeyModule.class,
          ProductViewModel_HiltModules.KeyModule.class,
          AppViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // Reached as ActivityRetainedComponentBuilder through the binding in
    // ActivityRetainedCBuilderModule, which lives in SingletonC.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Child of ActivityRetainedC, so a ViewModel built here can use retained and singleton bindings
   * but nothing from ActivityC or below. Its ViewModelFactoriesEntryPoint is how the Hilt
   * ViewModel factory reaches the bindings the six BindsModules contribute.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          ZjzViewModel_HiltModules.BindsModule.class,
          UserViewModel_HiltModules.BindsModule.class,
          TradeViewModel_HiltModules.BindsModule.class,
          ThirdLoginViewModel_HiltModules.BindsModule.class,
          ProductViewModel_HiltModules.BindsModule.class,
          AppViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Bound to ViewModelComponentBuilder by ViewModelCBuilderModule inside ActivityRetainedC.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Every activity that needs injection must have its injector listed here. The com.sl.app.zjz
   * injectors are fully qualified because their simple names clash with the imported
   * com.elvovia.meiyanzjz ones. LauncherActivity_GeneratedInjector has no import, so it resolves
   * within com.mh.zjzapp. DialogModule is installed at this level, so its bindings reach
   * activities, their fragments and their views, but not singletons, services or ViewModels.
   */
  @Subcomponent(
      modules = {
          ViewCBuilderModule.class,
          FragmentCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          DialogModule.class
      }
  )
  public abstract static class ActivityC implements WXBaseActivity_GeneratedInjector, WXEntryActivity_GeneratedInjector, WXPayEntryActivity_GeneratedInjector, LauncherActivity_GeneratedInjector, MainActivity_GeneratedInjector, AboutActivity_GeneratedInjector, CameraActivity_GeneratedInjector, CategoriesActivity_GeneratedInjector, ChangeBackgroundActivity_GeneratedInjector, HelpActivity_GeneratedInjector, LoginActivity_GeneratedInjector, PhotoSizeInfoActivity_GeneratedInjector, SearchSizeActivity_GeneratedInjector, ShopActivity_GeneratedInjector, ShowGGActivity_GeneratedInjector, ShowZjzActivity_GeneratedInjector, WebActivity_GeneratedInjector, com.sl.app.zjz.wxapi.WXEntryActivity_GeneratedInjector, com.sl.app.zjz.wxapi.WXPayEntryActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // Obtained as ActivityComponentBuilder from ActivityRetainedC, so each ActivityC sees retained
    // and singleton bindings. ActivityC in turn installs the builders for ViewC and FragmentC and
    // exposes them through its two builder entry points.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Child of SingletonC with no modules and no injector interfaces, so it offers only root
   * bindings and injects none of the listed types.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Bound to ServiceComponentBuilder by ServiceCBuilderModule, and exposed through the entry
     * point that SingletonC implements.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Child of ActivityC, so fragments see activity bindings as well as retained and singleton ones.
   * It can inject only the five fragment types whose injectors it implements. It also installs the
   * builder for ViewWithFragmentC and exposes that builder through
   * ViewWithFragmentComponentBuilderEntryPoint.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements AlbumFragment_GeneratedInjector, HelpFragment_GeneratedInjector, HomeFragment_GeneratedInjector, MineFragment_GeneratedInjector, ExportFragment_GeneratedInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * Bound to FragmentComponentBuilder inside ActivityC, which hands it out via
     * FragmentComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityC with no modules and no injector interfaces, so views built here see
   * activity-level bindings and those above.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Bound to ViewComponentBuilder by ViewCBuilderModule, which ActivityC installs.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Child of FragmentC and the deepest level, so fragment-bound views see fragment, activity,
   * retained and singleton bindings.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Bound to ViewWithFragmentComponentBuilder by ViewWithFragmentCBuilderModule inside
     * FragmentC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ZjzProcessModule.class,
          ZjzNetworkModule.class,
          ZjzDatabaseModule.class,
          ThirdLoginModule.class,
          CommonRoomModule.class,
          CommonNetworkModule.class,
          CommonInitModule.class,
          CommonCacheModule.class,
          BeautyModule.class,
          ImageProcessModule.class,
          AdModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements App_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }

  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Lets the service entry point on SingletonC return a ServiceC.Builder.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed in SingletonC, which makes each ActivityRetainedC a direct child of the root.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Backs the retained-component builder entry point that SingletonC implements.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, not SingletonC, so activities always sit under a retained
   * component.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Backs ActivityComponentManager.ActivityComponentBuilderEntryPoint, which ActivityRetainedC
     * implements.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, making ViewModelC a sibling of ActivityC rather than its
   * child.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Gives ViewModelComponentBuilder a concrete ViewModelC.Builder inside ActivityRetainedC.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, so plain views get an activity-level parent.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Backs ViewComponentManager.ViewComponentBuilderEntryPoint, which ActivityC implements.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC, placing fragments one level below their activity.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Backs FragmentComponentManager.FragmentComponentBuilderEntryPoint, which ActivityC
     * implements.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in FragmentC, so fragment-bound views get the fragment as parent.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Backs ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, which FragmentC
     * implements.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }
}
