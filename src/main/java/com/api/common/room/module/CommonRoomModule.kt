/*
 * Dagger module that supplies CommonRoom as a CommonRoomImpl that needs only the application
 * context.
 */
package com.api.common.room.module

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
class CommonRoomModule {
    @Singleton
    @Provides
    fun commonRoom(@ApplicationContext context: Context): CommonRoom = CommonRoomImpl(context)
}
