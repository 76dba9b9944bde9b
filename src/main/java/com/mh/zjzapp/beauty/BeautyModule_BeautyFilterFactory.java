/*
 * Dagger factory that builds a BeautyFilter on each get() by passing the provided Context to
 * BeautyModule.beautyFilter; it caches nothing itself.
 */
package com.mh.zjzapp.beauty;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for BeautyFilter, built by the module from the application context.
 */
public final class BeautyModule_BeautyFilterFactory implements Factory<BeautyFilter> {
  private final BeautyModule module;

  /**
   * The Context is fetched on each get(), not at construction.
   */
  private final Provider<Context> contextProvider;

  public BeautyModule_BeautyFilterFactory(BeautyModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BeautyFilter get() {
    return beautyFilter(module, contextProvider.get());
  }

  public static BeautyModule_BeautyFilterFactory create(BeautyModule module, Provider<Context> contextProvider) {
    return new BeautyModule_BeautyFilterFactory(module, contextProvider);
  }

  public static BeautyFilter beautyFilter(BeautyModule instance, Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.beautyFilter(context));
  }
}
