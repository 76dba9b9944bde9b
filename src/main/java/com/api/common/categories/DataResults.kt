/*
 * Shows a DataResult error's message as a short toast on the application context, unless an
 * optional filter claims the error first.
 */
package com.api.common.categories

import android.content.Context
import android.widget.Toast

import com.api.common.DataResult

fun DataResult.Error.toast(context: Context) {
    Toast.makeText(context.applicationContext, msg, Toast.LENGTH_SHORT).show()
}

fun DataResult<*>.toastWhenError(context: Context, filter: ((code: String, msg: String) -> Boolean)? = null) {
    if (this is DataResult.Error) {
        if (filter == null) {
            toast(context)
        } else {
            // A filter returning true has handled the error itself, so no toast is shown.
            // Non-error results never toast.
            if (!filter(code, msg)) {
                toast(context)
            }
        }
    }
}
