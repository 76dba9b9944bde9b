/*
 * Behaves like the store provider: each invoke returns the given activity's current ViewModelStore
 * as a function result.
 */
package com.mh.zjzapp.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ChangeBackgroundActivityViewModelStoreSupplier(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
