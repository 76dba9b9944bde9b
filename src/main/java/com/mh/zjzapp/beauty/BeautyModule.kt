/*
 * Dagger module that provides one shared BeautyFilterImpl, built with the application context,
 * wherever a BeautyFilter is injected.
 */
package com.mh.zjzapp.beauty

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
class BeautyModule {
    @Provides
    @Singleton
    fun beautyFilter(@ApplicationContext context: Context): BeautyFilter {
        return BeautyFilterImpl(context)
    }
}
