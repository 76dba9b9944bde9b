/*
 * Provides ZjzProcess instances by calling ZjzProcessModule.zjzProcess with a Context that is
 * taken from the provider each time get runs. Every get call asks the module again, and the create
 * and zjzProcess static methods also work without an instance of this factory.
 */
package com.mh.zjzapp.process;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ZjzProcessModule_ZjzProcessFactory implements Factory<ZjzProcess> {
  private final ZjzProcessModule module;

  private final Provider<Context> contextProvider;

  public ZjzProcessModule_ZjzProcessFactory(ZjzProcessModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ZjzProcess get() {
    return zjzProcess(module, contextProvider.get());
  }

  public static ZjzProcessModule_ZjzProcessFactory create(ZjzProcessModule module,
      Provider<Context> contextProvider) {
    return new ZjzProcessModule_ZjzProcessFactory(module, contextProvider);
  }

  public static ZjzProcess zjzProcess(ZjzProcessModule instance, Context context) {
    // If the module method returns null, checkNotNullFromProvides throws rather than letting null
    // reach an injection site.
    return Preconditions.checkNotNullFromProvides(instance.zjzProcess(context));
  }
}
