package com.api.common.cache

import android.content.SharedPreferences
import android.os.Parcelable

import com.api.msg.CommonResponse
import com.google.protobuf.InvalidProtocolBufferException

import java.io.Serializable
import java.util.UUID

/**
 * Key-value cache for login data, app config, tokens and other values. It extends
 * SharedPreferences, so it can be passed wherever preferences are expected. Feature and
 * login-config lookups read the stored login response, so they give false, null or the default
 * until saveLoginResp has run. Setting a Serializable value to null removes its key.
 */
interface CommonCache : SharedPreferences {

    // region USERNAME PASSWORD RESP

    /**
     * 保存登录用户名和密码
     */
    fun saveUserNamePassword(userName: String, password: String)

    /**
     * 获取登录账号
     */
    fun getUserName(): String

    /**
     * 获取登录密码
     */
    fun getPassword(): String

    /**
     * 保存登录响应
     */
    fun saveLoginResp(loginResp: CommonResponse.LoginResp)

    /**
     * 获取登录响应
     */
    fun getLoginResp(): CommonResponse.LoginResp?

    /**
     * 判断是否存在某个特权
     * 需要先调用登录接口，再调用该方法，否则为 false
     */
    fun hasFeature(feature: String): Boolean

    /**
     * 获取特权
     */
    fun getFeature(feature: String): CommonResponse.UserFeature?

    /**
     * 保存应用配置响应
     */
    fun saveAppConfig(appConfigResp: CommonResponse.AppConfigResp)

    /**
     * 获取应用配置
     */
    @Throws(InvalidProtocolBufferException::class)
    fun getAppConfig(): CommonResponse.AppConfigResp?

    /**
     * 获取应用配置
     */
    fun getAppConfig(key: String, defaultValue: String = ""): String

    /**
     * 获取登录配置
     */
    @Deprecated(message = "使用 getAppConfig")
    fun getLoginConfig(key: String, defaultValue: String = ""): String

    // endregion


    // region TOKEN

    /**
     * 获取刷新 Refresh Token
     */
    fun getRefreshToken(defaultValue: String = ""): String

    /**
     * 保存刷新 Refresh Token
     */
    fun setRefreshToken(token: String)

    /**
     * 获取刷新 Access Token
     */
    fun getAccessToken(defaultValue: String = ""): String

    /**
     * 保存刷新 Access Token
     */
    fun setAccessToken(token: String)

    // endregion

    /**
     * 存储 Serializable 类型
     * @param key 键
     * @param value 值（可空，为 null 时表示移除该值）
     */
    operator fun <T : Serializable> set(key: String, value: T?)

    /**
     * 获取 Serializable 为空
     * @param key 键
     */
    operator fun <T : Serializable> get(key: String): T?

    /**
     * 获取 Serializable 为空
     * @param key 键
     * @param defaultValue 默认值
     */
    operator fun <T : Serializable> get(key: String, defaultValue: T): T

    /**
     * 保存 ByteArray 类型
     */
    fun setByteArray(key: String, value: ByteArray)

    /**
     * 获取 ByteArray 类型
     */
    fun getByteArray(key: String): ByteArray?

    /**
     * 保存 Parcelable 类型
     */
    fun setParcelable(key: String, value: Parcelable)

    /**
     * 获取 Parcelable 类型
     */
    fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T?

    /**
     * 免费用户
     */
    fun free(): Boolean

    /**
     * 移除缓存数据
     * @param key 移除的键
     */
    fun remove(key: String)
}

/**
 * The password of the device's own account (its user name is the device id): a random secret made
 * on first use and kept in the cache. An install that signed in to that account before keeps the
 * password it saved then.
 */
fun CommonCache.devicePassword(deviceId: String): String =
    get<String>("com.api.common.device_password")
        ?: (getPassword().takeIf { getUserName() == deviceId && it.isNotEmpty() } ?: UUID.randomUUID().toString())
            .also { set("com.api.common.device_password", it) }
