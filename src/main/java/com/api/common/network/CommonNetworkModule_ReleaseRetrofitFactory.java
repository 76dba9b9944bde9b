/*
 * Factory that builds Retrofit by handing the provided OkHttpClient to
 * CommonNetworkModule.releaseRetrofit.
 */
package com.api.common.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Dagger factory for the shared Retrofit, built on the injected OkHttpClient.
 */
public final class CommonNetworkModule_ReleaseRetrofitFactory implements Factory<Retrofit> {
  private final CommonNetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  public CommonNetworkModule_ReleaseRetrofitFactory(CommonNetworkModule module, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // The client is read here rather than in the constructor, so any work the client provider does
    // waits until Retrofit is requested.
    return releaseRetrofit(module, clientProvider.get());
  }

  public static CommonNetworkModule_ReleaseRetrofitFactory create(CommonNetworkModule module, Provider<OkHttpClient> clientProvider) {
    return new CommonNetworkModule_ReleaseRetrofitFactory(module, clientProvider);
  }

  public static Retrofit releaseRetrofit(CommonNetworkModule instance, OkHttpClient client) {
    // A null result throws a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.releaseRetrofit(client));
  }
}
