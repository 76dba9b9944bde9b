/*
 * Shows the account screen: the cached uid, links to help, user agreement, privacy policy and
 * about screens, a VIP status row, logout and account cancellation. initView attaches the click
 * handlers once the layout binding exists, while onResume calls loadData each time the screen
 * returns, which asks ZjzViewModel for the held feature and fills the VIP row. Logout and a
 * successful cancellation both end in logout(), which clears login through ThirdLoginViewModel,
 * opens LoginActivity and finishes the hosting activity.
 */
package com.mh.zjzapp.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.api.common.DataResult
import com.api.common.cache.CommonCache
import com.api.common.categories.copyContentToClipboard
import com.api.common.categories.getVipDesc
import com.api.common.categories.launch
import com.api.common.categories.showMaterialDialog
import com.api.common.categories.toast
import com.api.common.viewmodel.ThirdLoginViewModel
import com.api.common.viewmodel.UserViewModel
import com.afollestad.materialdialogs.customview.customView
import com.mh.zjzapp.App
import com.mh.zjzapp.databinding.DialogCancelAccountBinding
import com.mh.zjzapp.databinding.FragmentMineBinding
import com.mh.zjzapp.feature.ZjzFeature
import com.mh.zjzapp.ui.activity.AboutActivity
import com.mh.zjzapp.ui.activity.HelpActivity
import com.mh.zjzapp.ui.activity.LoginActivity
import com.mh.zjzapp.ui.activity.WebActivity
import com.mh.zjzapp.viewmodel.ZjzViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MineFragment : BaseLaunchFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = MineFragment()
    }

    @Inject
    lateinit var cache: CommonCache
    val zjzViewModel by viewModels<ZjzViewModel>()
    val thirdLoginViewModel by viewModels<ThirdLoginViewModel>()
    val userViewModel by viewModels<UserViewModel>()

    /**
     * The base class hands over a generic ViewBinding; the cast throws ClassCastException if this
     * fragment is ever given a layout other than FragmentMineBinding.
     */
    override fun initView(binding: ViewBinding) {
        initView(binding as FragmentMineBinding)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    fun initView(binding: FragmentMineBinding) {
        // The uid label is only set when a login response is cached; otherwise the layout's own
        // text stays.
        cache.getLoginResp()?.let {
            binding.uid.text = "uid:${it.uid}"
        }
        binding.account.setOnClickListener {
            // The cache is read again at click time, so nothing is copied or toasted when no login
            // response exists then.
            cache.getLoginResp()?.let {
                context?.copyContentToClipboard(it.uid.toString())
                context?.toast("已复制uid到剪切板上")
            }
        }
        binding.help.setOnClickListener {
            HelpActivity.startActivity(requireContext())
        }
        binding.userProtocol.setOnClickListener {
            val app = requireContext().applicationContext
            // require throws IllegalArgumentException when the application object is not App,
            // which is needed to reach protocolUrl and privateUrl.
            require(app is App) { "不能强制转换" }
            WebActivity.startActivity(requireContext(), "用户协议", app.protocolUrl())
        }
        binding.userPrivate.setOnClickListener {
            val app = requireContext().applicationContext
            require(app is App) { "不能强制转换" }
            WebActivity.startActivity(requireContext(), "隐私政策", app.privateUrl())
        }
        binding.about.setOnClickListener {
            AboutActivity.startActivity(requireActivity())
        }
        // The VIP row starts hidden; loadData, run from onResume, decides whether to show it.
        binding.userVip.visibility = View.GONE
        binding.userCancelAccount.setOnClickListener {
            showCancelAccountDialog()
        }
        binding.cvLogout.setOnClickListener {
            showMaterialDialog {
                title(text = "温馨提示")
                message(text = "是否退出登录?")
                positiveButton(text = "退出") {
                    ui { logout() }
                }
                negativeButton(text = "取消")
            }
        }
    }

    /**
     * LoginActivity is started only after thirdLoginViewModel.logout returns, and the current
     * activity is finished afterwards so the login screen is left in front.
     */
    private suspend fun logout() {
        thirdLoginViewModel.logout()
        val context = requireContext()
        val intent = Intent(requireContext(), LoginActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        requireActivity().finish()
    }

    /**
     * Reloading on each resume refreshes the VIP row when the user comes back from another screen.
     */
    override fun onResume() {
        super.onResume()
        loadData()
    }

    override fun loadData() {
        launch {
            requireBinding { binding -> binding as FragmentMineBinding
                // Example outcomes: Success with FREE hides the row; Success with any other
                // feature shows it and looks up that feature's description, falling back to the
                // plain-user text if that lookup errors; an Error here also shows the row with the
                // fallback text; any other result leaves the row as it was.
                when (val result = zjzViewModel.hasFeature()) {
                    is DataResult.Success -> {
                        if (result.data == ZjzFeature.FREE) {
                            binding.userVip.visibility = View.GONE
                        } else {
                            binding.userVip.visibility = View.VISIBLE
                            when (val featureResult = zjzViewModel.getFeature(result.data.feature)) {
                                is DataResult.Success -> binding.vipInfo.text = featureResult.data.getVipDesc()
                                is DataResult.Error -> binding.vipInfo.text = "普通用户"
                                else -> {}
                            }
                        }
                    }
                    is DataResult.Error -> {
                        binding.userVip.visibility = View.VISIBLE
                        binding.vipInfo.text = "普通用户"
                    }
                    else -> {}
                }
            }
        }
    }

    fun showCancelAccountDialog() {
        val dialogBinding = DialogCancelAccountBinding.inflate(requireActivity().layoutInflater)
        showMaterialDialog {
            title(text = "注销账号")
            customView(view = dialogBinding.root)
            positiveButton(text = "注销") {
                // The text is read when the confirm button is pressed; a null text skips
                // cancelAccount without any message.
                dialogBinding.tvCancelAccount.text?.toString()?.let { input ->
                    cancelAccount(input)
                }
            }
            negativeButton(text = "取消")
        }
    }

    private fun cancelAccount(input: String) {
        // Only an exact match with the confirmation phrase, the same text as the dialog title,
        // sends the request; empty input and any other text only show a toast.
        if ("注销账号" == input) {
            launch {
                // On success logout() also clears the local login and leaves this screen; on Error
                // the result shows its own toast; any other result does nothing.
                when (val result = userViewModel.cancelAccount()) {
                    is DataResult.Success -> logout()
                    is DataResult.Error -> result.toast(requireContext())
                }
            }
        } else if (input.isEmpty()) {
            toast("请输入注销账号")
        } else {
            toast("输入有误")
        }
    }
}
