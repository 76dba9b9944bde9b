/*
 * Runs the app's splash screen. It shows the app name, a channel-and-version label and a rounded
 * icon, then checks a stored privacy-consent flag before loading remote config, settling the
 * user's login and prefetching data. Accepting the consent dialog stores the flag and initialises
 * the app modules, so later launches go straight to agreeLoadData. Its steps run inside launch one
 * after another, and a failure either opens LoginActivity or shows a retry dialog that re-enters
 * loadData. On success the splash ad is shown, and its callback opens MainActivity.
 */
package com.mh.zjzapp

import android.content.Intent
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.viewModels
import com.afollestad.materialdialogs.MaterialDialog
import com.api.common.DataResult
import com.api.common.ad.module.ADControl
import com.api.common.cache.CommonCache
import com.api.common.categories.getAppIcon
import com.api.common.categories.getAppName
import com.api.common.categories.getVersionName
import com.api.common.categories.launch
import com.api.common.thirdlogin.ThirdApp
import com.api.common.thirdlogin.ThirdLogin
import com.api.common.viewmodel.AppViewModel
import com.api.common.viewmodel.ThirdLoginViewModel
import com.api.common.viewmodel.UserViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.mh.zjzapp.ui.MainActivity
import com.mh.zjzapp.ui.activity.LoginActivity
import com.mh.zjzapp.ui.activity.WebActivity
import com.mh.zjzapp.util.dialog.ProtocolPrivateDialog
import com.mh.zjzapp.viewmodel.ZjzViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LauncherActivity : Hilt_LauncherActivity() { //启动页
    private val userViewModel by viewModels<UserViewModel>() //登录

    private val zjzViewModel by viewModels<ZjzViewModel>()

    private val appViewModel by viewModels<AppViewModel>() //app

    val thirdLoginViewModel by viewModels<ThirdLoginViewModel>() //第三方登录

    @Inject lateinit var thirdLogin: ThirdLogin //第三方登录

    @Inject lateinit var commonCache: CommonCache //缓存管理

    @Inject lateinit var adControl: ADControl //广告

    override fun onCreate(savedInstanceState: Bundle?) {
        //全屏
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // requestWindowFeature must be called before content is added, so the title and fullscreen
        // settings are applied ahead of super.onCreate.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        super.onCreate(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.tvAppName.text = getAppName(this)
        // For example, a channel of "x" and a version name of "1.2" give the label "x-v1.2".
        binding.tvAppDesc.text =
            App.ref.channel + "-v" + getVersionName(this)
        Glide.with(this).load(getAppIcon(this))
            .transform(RoundedCorners(8)).into(binding.icon)
    }

    override fun loadData() {
        // A missing flag, as on first launch, is treated like false.
        val agree = commonCache.get<Boolean>("zjz.agree")
        // The dialog keeps showing on each launch until okCallback stores true. Declining it
        // closes the splash screen.
        if (agree == null || !agree) {
            //弹出隐私协议弹窗
            ProtocolPrivateDialog(activity = activity,
                protocolCallback = {
                    val app = applicationContext
                    require(app is App) { "不能强制转换" }
                    WebActivity.startActivity(
                        activity,
                        "用户协议",
                        app.protocolUrl()
                    )
                }, privateCallback = {
                    val app = applicationContext
                    require(app is App) { "不能强制转换" }
                    WebActivity.startActivity(
                        activity,
                        "隐私政策",
                        app.privateUrl()
                    )
                }, okCallback = {
                    commonCache["zjz.agree"] = true //标记运行第一步已经执行
                    val app = application
                    require(app is App) { "不能强制转换" }
                    app.modelInit() //初始化模块
                    agreeLoadData()
                }, noCallback = {
                    finish()
                }).show()
        } else {
            // Consent was stored on an earlier launch, so loading goes on without the dialog.
            agreeLoadData()
        }
    }

    fun agreeLoadData() {
        launch {
            require(application is App) { "不能强制转换" }
            // Only a DataResult.Error stops startup here. Any other result goes on to the account
            // checks.
            val result = adControl.loadConfig(false)
            //初始化公共模块
            if (result is DataResult.Error) {
                //无网络
                showNetWorkError()
            } else {
                // The "needAccount" value is compared to "true" ignoring case. If it is missing,
                // the default "false" sends startup down the else branch.
                if (commonCache.getAppConfig("needAccount", "false").equals(
                        "true", ignoreCase = true
                    )
                ) {
                    val lastLoginApp = thirdLogin.lastThirdApp()
                    // A last provider whose appName matches ThirdApp.NoLogin means no earlier
                    // login exists.
                    if (lastLoginApp.appName == ThirdApp.NoLogin().appName) {
                        //没有登录，跳转到登录页
                        goToLoginActivity()
                        return@launch
                    } else {
                        // The stored provider is known, so when the session needs a new login it
                        // is renewed through that provider. A failed attempt opens the login page,
                        // and a successful one continues to the prefetch below.
                        if (userViewModel.needLogin()) {
                            //token 无效，需要登录
                            val loginResult = thirdLoginViewModel.thirdLogin(lastLoginApp)
                            if (loginResult is DataResult.Error) {
                                //登录失败，需要跳转到登录页
                                goToLoginActivity()
                                return@launch
                            }
                        }
                    }
                }else{
                    // Without the account requirement, autoLogin is tried only when a login is
                    // needed.
                    if(userViewModel.needLogin()){
                        val autoLoginResult = userViewModel.autoLogin()
                        // On error the retry dialog and a toast with the error message both
                        // appear, and startup stops here.
                        if (autoLoginResult is DataResult.Error) {
                            //无网络
                            showNetWorkError()
                            Toast.makeText(applicationContext, autoLoginResult.msg, Toast.LENGTH_SHORT).show()
                            return@launch
                        }
                    }
                }
                // These prefetch calls run in order, and their results are not checked before the
                // ad is shown.
                appViewModel.appKefu()
                userViewModel.userFeature()
                zjzViewModel.colors()
                zjzViewModel.categories()
                // The ad is placed in binding.ad, and the main screen opens only when showSplash
                // invokes the callback.
                adControl.showSplash(activity, binding.ad) { goToMainActivity() }
            }
        }
    }

    private fun goToLoginActivity() {
        val goToLogin = Intent(context, LoginActivity::class.java)
        // The splash is finished right after starting the login screen, so it does not stay on the
        // back stack.
        goToLogin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(goToLogin)
        finish()
    }


    internal fun goToMainActivity() {
        val goToHome = Intent(context, MainActivity::class.java)
        // As with the login route, finish removes the splash once MainActivity is started.
        goToHome.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(goToHome)
        finish()
    }

    private fun showNetWorkError() {
        MaterialDialog(activity).show {
            // The user can only leave this dialog through the retry button.
            cancelable(false)
            cancelOnTouchOutside(false)
            title(text = "网络错误")
            message(text = "请您检查网络后重试")
            positiveButton(text = "重试") {
                it.dismiss()
                // Retry goes through loadData, so the consent flag is checked again before
                // agreeLoadData reloads the config.
                loadData()
            }
        }
    }
}
