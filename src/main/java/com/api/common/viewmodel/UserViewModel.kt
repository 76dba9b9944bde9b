/*
 * Runs the user session flows. Each public suspend method wraps its work in await, calls
 * CommonNetwork, and writes to CommonCache only when the result is a Success. Password login and
 * device auto-login both go through the private login helper, which records the login time that
 * needLogin later reads. needLogin and refreshToken share refreshTokenAndSave. Using a feature
 * triggers a feature reload that rewrites the cached login response. Error results go back to the
 * caller as they are.
 */
package com.api.common.viewmodel

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.api.common.DataResult
import com.api.common.await
import com.api.common.cache.CommonCache
import com.api.common.cache.devicePassword
import com.api.common.categories.getDeviceId
import com.api.common.network.CommonNetwork
import com.api.msg.CommonProto.ApiResp
import com.api.msg.CommonResponse.LoginResp
import com.api.msg.CommonResponse.RefreshTokenResp
import com.api.msg.CommonResponse.UserFeatureResp
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * 用户ViewModel
 */
class UserViewModel @Inject constructor(
    private val commonNetwork: CommonNetwork,
    private val commonCache: CommonCache,
    @ApplicationContext context: Context,
    savedStateHandle: SavedStateHandle,
) : SavedStateViewModel(context, savedStateHandle) {

    /**
     * Returns true when the user must log in again. Within the 10-day window it also refreshes the
     * access token as a side effect, so calling it can change the cache.
     */
    suspend fun needLogin(): Boolean {
        return await {
            val refreshToken = commonCache.getRefreshToken("")
            if ("" == refreshToken) {
                return@await true
            }

            // This key must match the one written in login. If it doesn't, no login time is ever
            // found and this always returns true.
            val lastLoginTime = commonCache.get<Long>("com.api.common.last_login_time")
            if (lastLoginTime == null) {
                return@await true
            }
            //超过10天需要重新登录，否则刷新token，刷新失败也需要重新登录
            if (System.currentTimeMillis() - lastLoginTime > 10 * 24 * 60 * 60 * 1000) {
                true
            } else refreshTokenAndSave() !is DataResult.Success
        }
    }

    suspend fun userLogin(userName: String, password: String): DataResult<LoginResp> {
        return await {
            login(userName, password, register = false)
        }
    }

    suspend fun userRegister(userName: String, password: String): DataResult<ApiResp> {
        return await {
            val result = commonNetwork.userRegister(userName, password)
            if (result is DataResult.Success) {
                commonCache.saveUserNamePassword(userName, password)
            }
            result
        }
    }

    suspend fun autoLogin(): DataResult<LoginResp> {
        return await {
            // The device id is used as the user name, and the password comes from devicePassword
            // for that id. It goes through the register-and-login endpoint.
            login(getDeviceId(context), commonCache.devicePassword(getDeviceId(context)), register = true)
        }
    }

    private fun login(
        userName: String,
        password: String,
        register: Boolean,
        thirdLogin: Boolean = false,
        thirdName: String = "",
        thirdOpenId: String = ""
    ): DataResult<LoginResp> {
        // Only the register path sends the third-party fields. A plain userLogin ignores them.
        val result = if (register) {
            commonNetwork.userRegisterLogin(userName, password, thirdLogin, thirdName, thirdOpenId)
        } else {
            commonNetwork.userLogin(userName, password)
        }
        // The saved timestamp is what lets needLogin skip a full login for the next 10 days.
        if (result is DataResult.Success) {
            commonCache.saveLoginResp(result.data)
            commonCache.saveUserNamePassword(userName, password)
            commonCache.set("com.api.common.last_login_time", System.currentTimeMillis())
        } else if (result is DataResult.Error) {
        }
        return result
    }

    suspend fun userFeature(): DataResult<UserFeatureResp> {
        return await {
            getUserFeature()
        }
    }

    private fun getUserFeature(): DataResult<UserFeatureResp> {
        val result = commonNetwork.userFeature()
        if (result is DataResult.Success) {
            // The fetched features replace the cached list instead of adding to it, so the same
            // feature isn't stored twice. With no cached login response, nothing is stored, but
            // the result is still returned.
            commonCache.getLoginResp()?.run {
                val newLoginResp: LoginResp =
                    toBuilder().clearFeatures().addAllFeatures(result.data.featuresList).build()
                commonCache.saveLoginResp(newLoginResp)
            }
        }
        return result
    }

    suspend fun userFeatureUse(feature: String): DataResult<ApiResp> {
        return await {
            val result = commonNetwork.userFeatureUse(feature)
            when (result) {
                is DataResult.Success -> {
                    // This reloads features after a successful use so hasFeature sees the change.
                    // Its result is thrown away, so the caller only gets the use response.
                    getUserFeature()
                }
                is DataResult.Error -> {
                }
                else -> {
                }
            }
            result
        }
    }

    suspend fun refreshToken(): DataResult<RefreshTokenResp> {
        return await {
            refreshTokenAndSave()
        }
    }

    private fun refreshTokenAndSave(): DataResult<RefreshTokenResp> {
        val result = commonNetwork.refreshToken()
        if (result is DataResult.Success) {
            val accessToken = result.data.accessToken
            // Only the access token is replaced. The stored refresh token stays as it was.
            commonCache.setAccessToken(accessToken)
        } else if (result is DataResult.Error) {
        }
        return result
    }

    fun hasFeature(feature: String): Boolean {
        return commonCache.hasFeature(feature)
    }

    suspend fun logout(): DataResult<Boolean> {
        return await {
            // With an empty refresh token, the next needLogin returns true. The server is not
            // contacted.
            commonCache.setRefreshToken("")
            commonCache.saveUserNamePassword("", "")
            DataResult.Success(true)
        }
    }

    suspend fun cancelAccount(): DataResult<ApiResp> {
        return await {
            // The cache is left alone whatever the result.
            commonNetwork.cancelAccount()
        }
    }

}
