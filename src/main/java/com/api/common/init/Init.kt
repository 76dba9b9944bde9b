package com.api.common.init

import android.content.Context

/**
 * A custom setup step; CommonInit.initAll runs each one last, with the application context.
 */
interface Init {
    fun initContext(context: Context)
}
