/*
 * Runs the login screen, which offers third-party sign-in (Weixin or Alipay) and username/password
 * sign-in, all gated on the agreement checkbox. The tap handlers store the chosen provider in
 * thirdApp and call thirdLogin, which opens that provider's app. An Alipay result is handled
 * inline, while a Weixin result arrives later as a WeixinLoginEvent through EventBus. Account
 * login goes through the menu and a dialog instead. Every successful path ends in loginSuccess,
 * which preloads data through the view models and then replaces this screen with MainActivity.
 */
package com.mh.zjzapp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import com.afollestad.materialdialogs.customview.customView
import com.api.common.DataResult
import com.api.common.cache.CommonCache
import com.api.common.categories.fontIcon
import com.api.common.categories.getAppIcon
import com.api.common.categories.gone
import com.api.common.categories.launch
import com.api.common.categories.md5
import com.api.common.categories.showMaterialDialogNoAutoDismiss
import com.api.common.categories.toast
import com.api.common.dialog.ProgressDialog
import com.api.common.icon.Phosphor
import com.api.common.thirdlogin.ThirdApp
import com.api.common.thirdlogin.ThirdLogin
import com.api.common.viewmodel.AppViewModel
import com.api.common.viewmodel.ThirdLoginViewModel
import com.api.common.viewmodel.UserViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.mh.zjzapp.App
import com.mh.zjzapp.R
import com.mh.zjzapp.databinding.ActivityLoginBinding
import com.mh.zjzapp.databinding.DialogAccountLoginBinding
import com.mh.zjzapp.event.WeixinLoginEvent
import com.mh.zjzapp.ui.MainActivity
import com.mh.zjzapp.viewmodel.ZjzViewModel
import com.mikepenz.iconics.utils.colorRes
import com.mikepenz.iconics.utils.sizeDp
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class LoginActivity : NormalActivity<ActivityLoginBinding>() {

    private val userViewModel by viewModels<UserViewModel>()
    private val zjzViewModel by viewModels<ZjzViewModel>()
    private val appViewModel by viewModels<AppViewModel>()
    val thirdLoginViewModel by viewModels<ThirdLoginViewModel>()

    @Inject
    lateinit var progressDialog: ProgressDialog

    @Inject
    lateinit var thirdLogin: ThirdLogin

    /**
     * State shared across calls: the click handlers set it before thirdLogin, and realThirdLogin
     * reads it later. This includes when a Weixin event arrives asynchronously, so it must still
     * name the provider that was opened.
     */
    var thirdApp: ThirdApp = ThirdApp.AlipayApp()

    @Inject
    lateinit var commonCache: CommonCache

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lets onWeixinLogin receive events; the matching unregister in onDestroy
        // stops events reaching a destroyed activity.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setTitle("登录")
        Glide.with(this)
            .load(getAppIcon(ResourcesCompat.getDrawable(resources, R.drawable.icon, null)!!))
            .apply(RequestOptions.bitmapTransform(RoundedCorners(20)))
            .into(binding.icon)
        binding.cvWxLogin.setOnClickListener {
            thirdApp = ThirdApp.WeixinApp()
            thirdLogin()
        }
        binding.cvZfbLogin.setOnClickListener {
            thirdApp = ThirdApp.AlipayApp()
            thirdLogin()
        }
        // Throws if the application object is not an App, because the policy URLs come from App.
        val app = (application as? App) ?: throw IllegalArgumentException("不能强制转换")
        binding.tvPrivate.setOnClickListener {
            WebActivity.startActivity(activity, "隐私政策", app.privateUrl())
        }
        binding.tvProtocol.setOnClickListener {
            WebActivity.startActivity(activity, "用户协议", app.protocolUrl())
        }
        // Config values are strings, and toBoolean is true only for "true" in any letter case.
        // With the defaults, Weixin stays hidden unless configured "true", and Alipay stays
        // visible unless configured otherwise; a value such as "yes" hides the button.
        val showWeixin = commonCache.getAppConfig("weixinLogin", "false")
        val showAlipay = commonCache.getAppConfig("alipayLogin", "true")
        if (!showWeixin.toBoolean()) {
            binding.cvWxLogin.gone()
        }
        if (!showAlipay.toBoolean()) {
            binding.cvZfbLogin.gone()
        }
    }

    fun isAgree(): Boolean {
        return binding.checkbox.isChecked
    }

    /**
     * Runs func only when the checkbox is ticked; otherwise it shows a toast and does nothing
     * else, so every login path must go through here.
     */
    fun checkAgree(func: () -> Unit) {
        if (!isAgree()) {
            toast("请勾选并同意我们的用户协议与隐私政策")
            return
        }
        func()
    }

    override fun loadData() {
        super.loadData()
    }

    /**
     * Delivered on the main thread. A successful Weixin authorization continues with
     * realThirdLogin, using whatever thirdApp currently holds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWeixinLogin(event: WeixinLoginEvent) {
        launch {
            if (event.success) {
                realThirdLogin()
            } else {
                toast(event.message)
            }
        }
    }

    var lastUsername: String = ""
    var lastPassword: String = ""
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_login, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.account -> {
                showAccountLoginDialog()
                return true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Exchanges the provider authorization for a login. Success and Error are the only outcomes
     * acted on; any other DataResult result is ignored silently.
     */
    private suspend fun realThirdLogin() {
        val data = thirdLoginViewModel.thirdLogin(thirdApp)
        if (data is DataResult.Success) {
            loginSuccess()
        } else if (data is DataResult.Error) {
            data.toast(context)
        }
    }

    /**
     * Each call suspends in turn, so the progress dialog stays up until all four loads finish.
     * Their results are not checked, so navigation happens even if some of them fail.
     */
    private suspend fun loginSuccess() {
        progressDialog.show("正在登录,请稍后...")
        appViewModel.appKefu()
        userViewModel.userFeature()
        zjzViewModel.colors()
        zjzViewModel.categories()
        progressDialog.dismiss()
        goMain()
    }

    private fun goMain() {
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing removes the login screen, so Back from MainActivity does not return here.
        finish()
    }

    private fun thirdLogin() {
        checkAgree {
            launch {
                val result = thirdLoginViewModel.openThirdApp(thirdApp, activity)
                // Only Alipay returns its outcome from openThirdApp; for Weixin, the outcome comes
                // through onWeixinLogin instead.
                if (thirdApp is ThirdApp.AlipayApp) {
                    if (result is DataResult.Success) {
                        realThirdLogin()
                    } else if (result is DataResult.Error) {
                        result.toast(context)
                    }
                }
            }
        }
    }

    private fun showAccountLoginDialog() {
        checkAgree {
            val binding = DialogAccountLoginBinding.inflate(layoutInflater)
            binding.ivUsername.setImageDrawable(fontIcon(Phosphor.Icon2.pho_user).apply {
                sizeDp = 24
                colorRes = R.color.textDarkPrimary
            })
            binding.ivPassword.setImageDrawable(fontIcon(Phosphor.Icon2.pho_key).apply {
                sizeDp = 24
                colorRes = R.color.textDarkPrimary
            })
            // Pre-fills the fields with the last values accountLogin accepted past the empty
            // check, so a failed attempt can be corrected.
            binding.tvUsername.setText(lastUsername)
            binding.tvPassword.setText(lastPassword)
            // The dialog does not dismiss itself, so each button calls it.dismiss explicitly
            // before acting.
            showMaterialDialogNoAutoDismiss {
                title(text = "账号登录")
                customView(view = binding.root)
                positiveButton(text = "登录") {
                    it.dismiss()
                    val username = binding.tvUsername.text?.toString() ?: ""
                    val password = binding.tvPassword.text?.toString() ?: ""
                    accountLogin(username, password)
                }
                negativeButton(text = "取消") {
                    it.dismiss()
                }
            }
        }
    }

    private fun accountLogin(username: String, password: String) {
        // Empty input returns before lastUsername and lastPassword are stored, so it never
        // overwrites them. Over-long input is stored first and then rejected: a 33-character
        // username is kept for the next pre-fill, but it is refused with a toast.
        if (username.isEmpty() or password.isEmpty()) {
            toast("用户名和密码不能为空")
            return
        }
        lastUsername = username
        lastPassword = password
        if (username.length > 32) {
            toast("用户名不超过32位字符")
            return
        }
        if (password.length > 32) {
            toast("密码不超过32位字符")
            return
        }
        launch {
            progressDialog.show("正在登录,请稍后...")
            // The password is sent as its md5 digest, never as plain text. On success,
            // loginSuccess shows and dismisses this same progress dialog itself.
            val data = userViewModel.userLogin(username, password.md5())
            if (data is DataResult.Success) {
                loginSuccess()
            } else if (data is DataResult.Error) {
                data.toast(context)
            }
            // Runs after both outcomes, so the dialog closes even when login returns an Error.
            progressDialog.dismiss()
        }
    }
}
