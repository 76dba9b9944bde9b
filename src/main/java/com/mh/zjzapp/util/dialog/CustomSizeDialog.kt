/*
 * Collects a custom photo size from four text fields in a bottom-sheet dialog and hands it to the
 * caller as a ZjzResponse.PhotoSize. show() opens the sheet and focuses kuan. The positive button
 * runs checkParams, and only when that passes does it dismiss and call load, which builds the size
 * with getPhotoSize after a delay. Both methods read the fields on their own and treat a blank
 * field as 0.
 */
package com.mh.zjzapp.util.dialog

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.api.common.categories.showKeyboard
import com.api.common.categories.toast
import com.mh.zjzapp.databinding.DialogCustomSizeBinding
import com.zjz.msg.ZjzResponse

class CustomSizeDialog(
    val activity: FragmentActivity, val colors: List<Long>,
    val callback: (ZjzResponse.PhotoSize) -> Unit
) :
    LifecycleOwner {

    private val binding = DialogCustomSizeBinding.inflate(activity.layoutInflater)
    private val dialog = MaterialDialog(activity, BottomSheet(LayoutMode.WRAP_CONTENT)).apply {
        customView(view = binding.root)
        title(null, "自定义规格")
        // With auto-dismiss off, a failed checkParams leaves the sheet open so the user can
        // correct the input; every close goes through an explicit dismiss().
        noAutoDismiss()
        positiveButton(null, "确定") {
            if (checkParams()) {
                dismiss()
                load()
            }
        }
        negativeButton(null, "取消") {
            dismiss()
        }
        // Ties the dialog to the activity's lifecycle, which this class exposes through
        // getLifecycle.
        lifecycleOwner(this@CustomSizeDialog)
    }

    fun show() {
        dialog.show()
        showKeyboard(activity, binding.kuan)
    }

    // Delivers the size after the dismiss animation has had time to run
    private fun load() {
        binding.root.postDelayed({
            callback(getPhotoSize())
        }, 300)
    }

    private fun checkParams(): Boolean {
        // A blank field becomes 0, which the range checks below then reject for kw and gd.
        val kw = binding.kuan.text.toString().trim().let {
            if (it == "") 0 else it.toInt()
        }
        val gd = binding.gao.text.toString().trim().let {
            if (it == "") 0 else it.toInt()
        }
        val min = binding.min.text.toString().trim().let {
            if (it == "") 0 else it.toInt()
        }
        val max = binding.max.text.toString().trim().let {
            if (it == "") 0 else it.toInt()
        }
        // Checks run in order, and the first failure shows a toast and stops. Example: kw=50 fails
        // here, before gd is looked at.
        if(kw < 70 || kw > 2000) {
            activity.toast("输入错误:宽度范围70~2000")
            return false
        }
        if(gd < 100 || gd > 2000) {
            activity.toast("输入错误:高度范围100~2000")
            return false
        }
        if(kw > gd){
            activity.toast("输入错误:宽度小于高度")
            return false
        }
        // A square size skips the ratio check; its ratio of 1 would pass anyway.
        if(kw == gd){
            return true
        }
        // kw/gd must be at least 0.6. For example, 300/400 = 0.75 passes, while 200/400 = 0.5 is
        // rejected.
        if(kw.toFloat() / gd < 0.6){
            activity.toast("输入错误:宽高比例错误")
            return false
        }
        return true
    }

    private fun getPhotoSize(): ZjzResponse.PhotoSize {
        val kw = binding.kuan.text.toString().trim().let {
            if (it == "") 0 else it.toInt()
        }
        val gd = binding.gao.text.toString().trim().let {
            if (it == "") 0 else it.toInt()
        }
        val min = binding.min.text.toString().trim().let {
            if (it == "") 0 else it.toInt()
        }
        val max = binding.max.text.toString().trim().let {
            if (it == "") 0 else it.toInt()
        }
        return ZjzResponse.PhotoSize.newBuilder().apply {
            // sizeId 0 and the fixed name mark this as a user-made size. The colors list comes
            // unchanged from the constructor.
            sizeId = 0
            name = "自定义规格"
            wpx = kw
            hpx = gd
            minSize = min
            maxSize = max
            addAllColors(colors)
        }.build()
    }

    fun dismiss() {
        dialog.dismiss()
    }

    /**
     * Borrows the activity's lifecycle instead of keeping one of its own.
     */
    override fun getLifecycle(): Lifecycle = activity.lifecycle
}
