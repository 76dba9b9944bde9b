/*
 * Shows a modal consent dialog whose body text holds two tappable phrases, and whose buttons
 * report acceptance or refusal through the constructor callbacks. Back presses and outside taps
 * cannot close it, so the user must choose a button. Each button runs its callback before closing
 * the dialog. links builds the tappable spans, and each span routes to its own callback.
 */
package com.mh.zjzapp.util.dialog

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.klinker.android.link_builder.Link
import com.klinker.android.link_builder.applyLinks
import com.mh.zjzapp.R
import com.mh.zjzapp.databinding.DialogProtocolPrivateBinding

class ProtocolPrivateDialog(
    val activity: FragmentActivity,
    val protocolCallback: () -> Unit,
    val privateCallback: () -> Unit,
    val okCallback: () -> Unit,
    val noCallback: () -> Unit
) : LifecycleOwner {

    val binding = DialogProtocolPrivateBinding.inflate(activity.layoutInflater)
    val dialog = MaterialDialog(activity).apply {
        title(null, "温馨提示")
        // Because of this, each button closes the dialog only after its callback has run.
        noAutoDismiss()
        cancelOnTouchOutside(false)
        cancelable(false)
        binding.content.text =
            "尊敬的用户, 为了保证您的权益, 请您仔细阅读用户协议与隐私政策"
        // Each Link matches its phrase within the text set just above, so the text must be in
        // place first and must contain both phrases.
        binding.content.applyLinks(
            links()
        )
        customView(view = binding.root)
        positiveButton(null, "同意并继续") {
            okCallback()
            dismiss()
        }
        negativeButton(null, "拒绝并退出") {
            noCallback()
            dismiss()
        }
    }

    fun show() {
        dialog.show()
    }

    fun dismiss() {
        dialog.dismiss()
    }

    override fun getLifecycle(): Lifecycle = activity.lifecycle

    /**
     * Builds one blue, clickable span per phrase, in the order the phrases are added.
     */
    private fun links(): MutableList<Link> {
        val links = mutableListOf<Link>()
        Link("用户协议").apply {
            textColor = activity.resources.getColor(R.color.color_blue_500)
            setOnClickListener {
                protocolCallback()
            }
            links.add(this)
        }
        Link("隐私政策").apply {
            textColor = activity.resources.getColor(R.color.color_blue_500)
            setOnClickListener {
                privateCallback()
            }
            links.add(this)
        }
        return links
    }

}
