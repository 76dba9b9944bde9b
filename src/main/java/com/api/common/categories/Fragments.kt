/*
 * Fragment extensions that inflate a ViewBinding by reflection, post toasts through globalUi, and
 * build themed Material dialogs bound to the fragment's lifecycle. They also forward sdcard and
 * camera permission checks to their helpers, with this fragment as host.
 */
package com.api.common.categories

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.api.common.R
import com.api.common.globalUi
import com.api.common.util.CameraPermission
import com.api.common.util.SdcardPermission

/**
 * [VB] ViewBinding
 * [idx] leafIndex of binding interface of ViewBinding usual 0.
 *  class SecondFragment : Fragment() {
 *    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
 *        val binding: FragmentSecondBinding = viewBindingInflate(container, false)
 *    }
 */
@Suppress("UNCHECKED_CAST")
fun <VB: ViewBinding> Fragment.viewBindingInflate(group: ViewGroup?, attach: Boolean, idx: Int = 0): VB {
    // Calls the static inflate(LayoutInflater, ViewGroup, Boolean) of the class that
    // viewBindingClazz(idx) returns, which is why the receiver is null. requireActivity throws if
    // the fragment has no activity.
    return viewBindingClazz(idx).getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java).invoke(
        null,
        LayoutInflater.from(requireActivity()),
        group,
        attach
    )
            as VB
}

fun Fragment.toast(message: String) {
    globalUi {
        // A fragment detached by the time this block runs has no context, so nothing is shown.
        Toast.makeText(context ?: return@globalUi, message, Toast.LENGTH_SHORT).show()
    }
}

/**
 * Both builders wrap the activity in the material_dialog_color style. The bottom-sheet variant
 * sizes itself to its content.
 */
fun Fragment.materialDialog() = MaterialDialog(withTheme(requireActivity(), R.style.material_dialog_color))
fun Fragment.materialDialogBottomSheet() = MaterialDialog(withTheme(requireActivity(), R.style.material_dialog_color), BottomSheet(LayoutMode.WRAP_CONTENT))

/**
 * func configures the dialog before lifecycleOwner and show run, so the dialog is tied to this
 * fragment's lifecycle and is shown last.
 */
fun Fragment.showMaterialDialog(func: MaterialDialog.() -> Unit): MaterialDialog =
    materialDialog().cornerRadius(10f).apply (func).apply {
        lifecycleOwner(this@showMaterialDialog)
        show()
    }

/**
 * Same flow as showMaterialDialog, but func gets the dialog as a parameter instead of as its
 * receiver.
 */
fun Fragment.showMaterialDialogBottomSheet(func: (dialog: MaterialDialog) -> Unit): MaterialDialog =
    materialDialogBottomSheet().cornerRadius(10f).apply (func).apply {
        lifecycleOwner(this@showMaterialDialogBottomSheet)
        show()
    }


/**
 * 读取 沙盒内外存储权限
 */
fun Fragment.hasSdcardPermission(): Boolean = SdcardPermission.hasSdcardPermission(requireContext())

fun Fragment.checkSdcardPermission(requestStorageManager: Boolean = false, func: () -> Unit) = SdcardPermission.checkSdcardPermission(this, requestStorageManager, func)

/**
 * 相机权限
 */
fun Fragment.hasCameraPermission(): Boolean = CameraPermission.hasCameraPermission(requireContext())

fun Fragment.checkCameraPermission(func: () -> Unit) = CameraPermission.checkCameraPermission(this, func)
