/*
 * Base view model that forwards typed get, set, remove and LiveData access to a SavedStateHandle,
 * so subclasses read and write saved state by string key.
 */
package com.api.common.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

open class SavedStateViewModel(
    val context: Context, val savedStateHandle: SavedStateHandle
) : AndroidViewModel(context.applicationContext as Application) {

    fun <T> getLiveData(key: String): MutableLiveData<T> = savedStateHandle.getLiveData(key)

    fun <T> getLiveData(key: String, initValue: T): MutableLiveData<T> =
        savedStateHandle.getLiveData(key, initValue)


    operator fun <T> get(key: String): T? = savedStateHandle[key]

    operator fun <T> set(key: String, t: T) = savedStateHandle.set(key, t)

    fun contains(key: String): Boolean = savedStateHandle.contains(key)

    fun keys(): MutableSet<String> = savedStateHandle.keys()

    fun <T> remove(key: String): T? = savedStateHandle.remove(key)

}
