/*
 * Supplies ZjzNetworkCall for dependency injection by passing a Retrofit from its provider to the
 * module's zjzNetworkCall method. get resolves the Retrofit afresh on every call. The static
 * zjzNetworkCall helper does the same delegation for callers that already hold the module and a
 * Retrofit.
 */
package com.mh.zjzapp.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ZjzNetworkModule_ZjzNetworkCallFactory implements Factory<ZjzNetworkCall> {
  private final ZjzNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ZjzNetworkModule_ZjzNetworkCallFactory(ZjzNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ZjzNetworkCall get() {
    return zjzNetworkCall(module, retrofitProvider.get());
  }

  public static ZjzNetworkModule_ZjzNetworkCallFactory create(ZjzNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ZjzNetworkModule_ZjzNetworkCallFactory(module, retrofitProvider);
  }

  public static ZjzNetworkCall zjzNetworkCall(ZjzNetworkModule instance, Retrofit retrofit) {
    // A null result from the module method is rejected here with a NullPointerException rather
    // than handed to dependents.
    return Preconditions.checkNotNullFromProvides(instance.zjzNetworkCall(retrofit));
  }
}
