/*
 * Drives the login screen against the backend: account login, a WeChat answer checked against its
 * request state, the agreement checkbox and Alipay. Top-level helpers walk the launcher to Home's
 * intent, pick a started intent by class, and deliver a WeChat answer through the SDK's own
 * channel. resolvedScreen then turns the answer into the activity the manifest resolves it to.
 * Every screen opened through open() is kept in controllers and destroyed after the test.
 */
package com.mh.zjzapp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.api.common.DataResult
import com.api.common.categories.md5
import com.api.common.thirdlogin.ThirdApp
import com.api.common.viewmodel.UserViewModel
import com.mh.zjzapp.AppTestBase
import com.mh.zjzapp.LauncherActivity
import com.mh.zjzapp.R
import com.mh.zjzapp.ui.MainActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The next started activity of [cls], skipping (and dropping) the others started before it. */
internal fun nextStarted(cls: Class<*>): Intent? {
    val app = shadowOf(RuntimeEnvironment.getApplication())
    while (true) {
        // The list is application-wide, so it holds intents started by any screen; null means none
        // are left.
        val intent = app.nextStartedActivity ?: return null
        // Intents of other classes polled before the match are gone for later callers.
        if (intent.component?.className == cls.name) return intent
    }
}

/** The program's start: the launcher, its consent dialog agreed, up to the home tabs' intent. */
internal fun AppTestBase.launchToHome(): Intent {
    // Unlike openHome, the consent click is skipped when no MaterialDialog is showing. Only the
    // intent is returned, and the caller builds MainActivity.
    Robolectric.buildActivity(LauncherActivity::class.java).setup()
    (ShadowDialog.getLatestDialog() as? MaterialDialog)?.getActionButton(WhichButton.POSITIVE)?.performClick()
    var home: Intent? = null
    waitFor { home = nextStarted(MainActivity::class.java); home != null }
    return home!!
}

/**
 * WeChat's answer as WeChat sends it: through its SDK's channel to `<packageName>.wxapi.[entry]`.
 * Returns the intent that it starts.
 */
internal fun weixinAnswer(entry: String, resp: BaseResp): Intent {
    // The response writes its fields into the bundle, as the WeChat SDK does before sending.
    val bundle = Bundle().also { resp.toBundle(it) }
    bundle.putString("wx_token_key", "com.tencent.mm.openapi.token")
    val app = RuntimeEnvironment.getApplication()
    val name = "${app.packageName}.wxapi.$entry"
    // send starts the named activity in the app's package with the bundle.
    MMessageActV2.send(app, MMessageActV2.Args().apply {
        targetPkgName = app.packageName
        targetClassName = name
        content = "weixin://sendresp?appid=wx0000000000000000"
        this.bundle = bundle
    })
    // generateSequence ends at the first null poll, so first throws NoSuchElementException if the
    // entry activity was never started.
    return generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == name }
}

/** The screen that the package manager resolves for [intent]: for an alias, its target. */
@Suppress("UNCHECKED_CAST")
internal fun resolvedScreen(intent: Intent): Class<android.app.Activity> {
    // The !! fails if no activity is declared for the intent.
    val info = RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)!!.activityInfo
    // An activity-alias gives its target in targetActivity; a plain activity gives null there, so
    // its own name is used.
    return Class.forName(info.targetActivity ?: info.name) as Class<android.app.Activity>
}

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest : AppTestBase() {
    /**
     * Holds every controller built by open(), so the After method can tear them all down.
     */
    private val controllers = ArrayList<ActivityController<*>>()

    /** Destroyed after each test, so no stale screen stays on the app-wide EventBus. */
    @After
    fun destroy() = controllers.forEach { it.pause().stop().destroy() }

    private fun <T : android.app.Activity> open(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).also { controllers.add(it) }.setup().get()

    private fun loginScreen(agree: Boolean): LoginActivity {
        launchToHome()
        // The agreement checkbox gates every login, so tests set it before acting.
        return open(LoginActivity::class.java).also { it.binding.checkbox.isChecked = agree }
    }

    @Test
    fun accountLoginReachesHomeAndWrongPasswordStays() {
        val activity = loginScreen(agree = true)
        val users = ViewModelProvider(activity)[UserViewModel::class.java]
        // Registration sends the password's md5, while the dialog below is typed the plain
        // password.
        assert(runBlocking { users.userRegister("tester", "secret1".md5()) } is DataResult.Success<*>)

        fun login(password: String) {
            // The account menu item opens the username and password dialog.
            shadowOf(activity).clickMenuItem(R.id.account)
            val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
            dialog.findViewById<EditText>(R.id.tvUsername)!!.setText("tester")
            dialog.findViewById<EditText>(R.id.tvPassword)!!.setText(password)
            dialog.getActionButton(WhichButton.POSITIVE).performClick()
        }
        login("wrong")
        // 密码错误 is the message BackendServer.userLogin returns with code 1002.
        waitFor { ShadowToast.getTextOfLatestToast() == "密码错误" }
        assertFalse(activity.isFinishing)
        assertNull(nextStarted(MainActivity::class.java))

        login("secret1")
        waitFor { nextStarted(MainActivity::class.java) != null }
        assert(activity.isFinishing)
        assertEquals("tester", activity.commonCache.getUserName())
    }

    private fun weixinLoginAnswer(state: String): android.app.Activity {
        // The code is made from the state, so the wrong and right answers carry different codes.
        // BackendServer.weixinLogin refuses a code that was already used.
        val intent = weixinAnswer("WXEntryActivity", SendAuth.Resp().apply {
            errCode = BaseResp.ErrCode.ERR_OK
            code = "code-$state"
            this.state = state
        })
        // The answer goes to the class the alias resolves to, built with the answer's intent.
        return open(resolvedScreen(intent), intent)
    }

    @Test
    fun weixinCallbackLogsInOnlyWithTheRequestState() {
        val activity = loginScreen(agree = true)
        activity.binding.cvWxLogin.performClick()
        // weixinState is private, so it is read by reflection; it is set only after the tap, hence
        // the wait.
        val field = activity.thirdLogin.javaClass.getDeclaredField("weixinState").apply { isAccessible = true }
        waitFor { field.get(activity.thirdLogin) != null }
        val state = field.get(activity.thirdLogin) as String

        // With a state that does not match, the entry screen finishes and shows the failure toast,
        // and the login screen stays.
        val wrong = weixinLoginAnswer("not-$state")
        waitFor { wrong.isFinishing }
        waitFor { ShadowToast.getTextOfLatestToast() == "登陆失败" }
        assertFalse(activity.isFinishing)

        // The matching answer logs in: both screens finish, and Home is started.
        val right = weixinLoginAnswer(state)
        waitFor { nextStarted(MainActivity::class.java) != null }
        assert(right.isFinishing && activity.isFinishing)
        assertEquals("weixin", activity.thirdLogin.lastThirdApp().appName)
    }

    @Test
    fun uncheckedAgreementBlocksEveryLogin() {
        // The screen is opened without launchToHome, and its checkbox is never set.
        val activity = open(LoginActivity::class.java)
        shadowOf(activity).clickMenuItem(R.id.account)
        activity.binding.cvZfbLogin.performClick()
        activity.binding.cvWxLogin.performClick()
        // One toast for each of the three attempts.
        waitFor { ShadowToast.shownToastCount() == 3 }
        assertEquals("请勾选并同意我们的用户协议与隐私政策", ShadowToast.getTextOfLatestToast())
        // No dialog is shown, so the account login dialog never opened.
        assertNull(ShadowDialog.getLatestDialog())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun alipayNotAuthorisedStays() {
        val activity = loginScreen(agree = true)
        // With the agreement ticked, the Alipay attempt still ends in 授权失败, and the screen stays.
        activity.binding.cvZfbLogin.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "授权失败" }
        assertFalse(activity.isFinishing)
        assertNull(nextStarted(MainActivity::class.java))
        // After a logout, the emptied Alipay openid counts as not authorised.
        activity.thirdLogin.logout()
        // The error has an empty code and the message 用户未授权.
        assertEquals(DataResult.Error("", "用户未授权"), activity.thirdLogin.getOpenId(ThirdApp.AlipayApp()))
    }
}
