/*
 * Hilt module that supplies one ZjzProcessImpl, built on the application context, as the
 * ZjzProcess singleton.
 */
package com.mh.zjzapp.process

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
class ZjzProcessModule {
    @Singleton
    @Provides
    fun zjzProcess(@ApplicationContext context: Context): ZjzProcess = ZjzProcessImpl(context)
}
