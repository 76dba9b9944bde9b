/*
 * Factory that supplies CommonRoom by reading the context provider inside get() and passing the
 * value to CommonRoomModule.commonRoom.
 */
package com.api.common.room.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for CommonRoom, built by the module from the application context.
 */
public final class CommonRoomModule_CommonRoomFactory implements Factory<CommonRoom> {
  private final CommonRoomModule module;

  private final Provider<Context> contextProvider;

  public CommonRoomModule_CommonRoomFactory(CommonRoomModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CommonRoom get() {
    // Each call runs the module method again; the factory itself caches nothing.
    return commonRoom(module, contextProvider.get());
  }

  public static CommonRoomModule_CommonRoomFactory create(CommonRoomModule module, Provider<Context> contextProvider) {
    return new CommonRoomModule_CommonRoomFactory(module, contextProvider);
  }

  public static CommonRoom commonRoom(CommonRoomModule instance, Context context) {
    // Throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.commonRoom(context));
  }
}
