/*
 * Each invoke returns the given activity's ViewModelStore, so the store can be passed around as a
 * function value.
 */
package com.mh.zjzapp.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ChangeBackgroundActivityViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
