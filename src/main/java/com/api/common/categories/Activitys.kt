package com.api.common.categories

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.api.common.R
import com.api.common.ui.BaseActivity
import com.api.common.util.SdcardPermission
import com.orhanobut.logger.Logger

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs block on the main thread in this activity's or fragment's lifecycle scope.
 */
fun LifecycleOwner.launch(block: suspend CoroutineScope.() -> Unit): Job = lifecycleScope.launch(block = block)

/**
 * Shows the toolbar's up arrow; a click on it goes back.
 */
fun BaseActivity<*>.showBack(activity: Activity = this) {
    showBackDrawable()
    requireToolbarBinding { bar -> bar.toolbar.setNavigationOnClickListener { activity.onBackPressed() } }
}

fun FragmentActivity.showMaterialDialog(func: MaterialDialog.() -> Unit): MaterialDialog =
    MaterialDialog(withTheme(this, R.style.material_dialog_color)).cornerRadius(10f).apply(func).apply {
        lifecycleOwner(this@showMaterialDialog)
        show()
    }

/**
 * The buttons don't close the dialog; func's button actions dismiss it themselves.
 */
fun FragmentActivity.showMaterialDialogNoAutoDismiss(func: MaterialDialog.() -> Unit): MaterialDialog =
    showMaterialDialog {
        noAutoDismiss()
        func()
    }

/**
 * 读取 沙盒内外存储权限
 */
fun FragmentActivity.checkSdcardPermission(requestStorageManager: Boolean = false, func: () -> Unit) = SdcardPermission.checkSdcardPermission(this, requestStorageManager, func)

/**
 * Opens the system share sheet for the files, through the FileProvider "${packageName}.fileprovider".
 */
fun Activity.shareFiles(files: List<File>) {
    val uris = ArrayList(files.map { FileProvider.getUriForFile(this, "$packageName.fileprovider", it) })
    val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
        .setType("image/*")
        .putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    startActivity(Intent.createChooser(intent, null))
}

fun showKeyboard(activity: Activity, view: View) {
    view.requestFocus()
    (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Opens this app's page in the market; without a market app only a log line is written.
 */
fun Activity.goMarket() {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    } catch (e: ActivityNotFoundException) {
        Logger.e(e, "")
    }
}
