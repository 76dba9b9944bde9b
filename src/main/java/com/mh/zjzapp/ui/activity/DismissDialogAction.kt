/*
 * A dialog callback that dismisses the dialog given at construction and ignores the dialog passed
 * in.
 */
package com.mh.zjzapp.ui.activity

import com.afollestad.materialdialogs.MaterialDialog

internal class DismissDialogAction(private val dialog : MaterialDialog) : (MaterialDialog) -> Unit {
    override fun invoke(it: MaterialDialog) {
        dialog.dismiss()
    }
}
