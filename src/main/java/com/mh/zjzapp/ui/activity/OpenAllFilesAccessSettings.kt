/*
 * A dialog callback that opens the system screen for granting all-files access, ignoring the
 * dialog argument. That settings action exists from API level 30.
 */
package com.mh.zjzapp.ui.activity

import android.content.Intent
import android.provider.Settings

import com.afollestad.materialdialogs.MaterialDialog

internal class OpenAllFilesAccessSettings(private val activity : ChangeBackgroundActivity) : (MaterialDialog) -> Unit {
    override fun invoke(it: MaterialDialog) {
        val intent = Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
        activity.startActivity(intent)
    }
}
