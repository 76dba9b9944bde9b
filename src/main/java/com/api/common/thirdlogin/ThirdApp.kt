package com.api.common.thirdlogin

import java.io.Serializable

/**
 * The app a user signs in with; appName is sent to the server as the third-party name.
 */
sealed class ThirdApp(val appName: String) : Serializable {
    class NoLogin : ThirdApp("nologin")
    class WeixinApp : ThirdApp("weixin")
    class AlipayApp : ThirdApp("alipay")
}
