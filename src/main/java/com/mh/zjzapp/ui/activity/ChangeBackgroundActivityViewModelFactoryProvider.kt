/*
 * Each invoke returns the activity's default ViewModel factory, so it can be passed wherever a
 * function returning a factory is expected.
 */
package com.mh.zjzapp.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ChangeBackgroundActivityViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
