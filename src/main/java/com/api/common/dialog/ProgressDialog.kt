/*
 * Wraps one MaterialDialog for an activity, which shows a message while work runs and hides it
 * afterwards.
 */
package com.api.common.dialog

import android.app.Activity

import com.afollestad.materialdialogs.MaterialDialog

/**
 * A waiting dialog with a message, one per activity.
 */
class ProgressDialog(private val activity: Activity) {

    /**
     * The dialog is built on the first call to any method, not when the wrapper is created.
     */
    private val dialog by lazy { MaterialDialog(activity) }

    fun cancelOnTouchOutside(cancelable: Boolean) {
        dialog.cancelOnTouchOutside(cancelable)
    }

    fun show(message: String) {
        dialog.message(text = message).show()
    }

    fun dismiss() {
        dialog.dismiss()
    }
}
