package com.api.common.ad.module

import android.app.Activity
import android.view.ViewGroup

/**
 * Native express ads of one activity: load some, show one in a container, destroy them all.
 */
interface AdExpress {
    val activity: Activity
    suspend fun load(adCount: Int): List<Any>
    fun show(group: ViewGroup, express: Any)
    fun onDestroy()
}
