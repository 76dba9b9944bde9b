/*
 * Logs in through a third-party app. openThirdApp and needOpen delegate to ThirdLogin, and
 * thirdLogin fetches an open id and then registers or logs in over the network with it. On
 * success, login stores the response, the credentials, the chosen app and a timestamp. logout
 * clears the refresh token and the stored credentials, then tells ThirdLogin to log out. An Error
 * from either step is returned without touching the cache.
 */
package com.api.common.viewmodel

import android.app.Activity
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.api.common.DataResult
import com.api.common.await
import com.api.common.cache.CommonCache
import com.api.common.cache.devicePassword
import com.api.common.categories.getDeviceId
import com.api.common.network.CommonNetwork
import com.api.common.thirdlogin.ThirdApp
import com.api.common.thirdlogin.ThirdLogin
import com.api.msg.CommonResponse.LoginResp
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class ThirdLoginViewModel @Inject constructor(
    private val commonNetwork: CommonNetwork,
    private val commonCache: CommonCache,
    private val thirdLogin: ThirdLogin,
    @ApplicationContext context: Context,
    savedStateHandle: SavedStateHandle
) : SavedStateViewModel(context, savedStateHandle) {


    suspend fun openThirdApp(thirdApp: ThirdApp, activity: Activity): DataResult<String> = await {
        thirdLogin.openThirdApp(thirdApp, activity)
    }

    suspend fun needOpen(thirdApp: ThirdApp): Boolean = await {
        thirdLogin.needOpen(thirdApp)
    }

    suspend fun thirdLogin(
        thirdApp: ThirdApp,
        userName: String = "",
        password: String = ""
    ): DataResult<LoginResp> = await {
        // The open id comes first; if it fails, its Error is returned and no network login is
        // attempted.
        when (val openIdResult = thirdLogin.getOpenId(thirdApp)) {
            is DataResult.Success -> {
                // Empty credentials fall back to the device id and the device's own password
                login(
                    if (userName.isEmpty())
                        getDeviceId(context)
                    else
                        userName,
                    if (password.isEmpty())
                        commonCache.devicePassword(getDeviceId(context))
                    else password, thirdApp, openIdResult.data
                )
            }
            is DataResult.Error -> openIdResult
        }

    }

    private fun login(
        userName: String,
        password: String,
        thirdApp: ThirdApp,
        thirdOpenId: String = ""
    ): DataResult<LoginResp> {
        return when (val result =
            commonNetwork.userRegisterLogin(
                userName,
                password,
                true,
                thirdApp.appName,
                thirdOpenId
            )) {
            is DataResult.Success -> {
                commonCache.saveLoginResp(result.data)
                // Saves the resolved credentials, so a fallback login keeps the device id and
                // device password, not the empty inputs.
                commonCache.saveUserNamePassword(userName, password)
                thirdLogin.saveLastThirdApp(thirdApp)
                // Records the login moment as epoch milliseconds under a fixed cache key.
                commonCache.set(
                    "com.api.common.last_login_time",
                    System.currentTimeMillis()
                )
                result
            }
            is DataResult.Error -> {
                result
            }
        }
    }


    /**
     * Returns Success(true) after clearing local state (empty refresh token, empty username and
     * password) without calling commonNetwork.
     */
    suspend fun logout(): DataResult<Boolean> = await {
        commonCache.setRefreshToken("")
        commonCache.saveUserNamePassword("", "")
        thirdLogin.logout()
        DataResult.Success(true)
    }

}
