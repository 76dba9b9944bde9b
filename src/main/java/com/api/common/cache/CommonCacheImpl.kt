/*
 * Keeps login credentials, the login response, app config and other values in the default MMKV
 * instance, and exposes that store through the SharedPreferences interface. Protobuf responses are
 * saved as raw bytes and parsed again on every read, so feature checks, config lookups and free
 * each decode from storage. Tokens and generic values go through get and set, which use Java
 * object serialization. Byte arrays and Parcelables are written to MMKV directly. Feature checks
 * only return true after saveLoginResp has stored a response.
 */
package com.api.common.cache

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcelable

import com.api.common.categories.seconds
import com.api.common.categories.toLower
import com.api.msg.CommonResponse
import com.google.protobuf.InvalidProtocolBufferException
import com.orhanobut.logger.Logger
import com.tencent.mmkv.MMKV

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

class CommonCacheImpl(val context: Context) : CommonCache {

    companion object {

        // 登录账号 KEY
        const val kUserName = "com.api.common.userName"

        // 登录密码 KEY
        const val kPassword = "com.api.common.password"

        // 登录响应 KEY
        const val kLoginResp = "com.api.common.login.resp"

        // 应用配置响应 KEY
        const val kAppConfigResp = "com.api.common.appconfig.resp"
    }

    /**
     * Created on first access; MMKV must already be initialized by then, or defaultMMKV throws.
     */
    private val mmkv by lazy { MMKV.defaultMMKV() }

    override fun saveUserNamePassword(userName: String, password: String) {
        mmkv.edit()
            .putString(kUserName, userName)
            .putString(kPassword, password)
            .apply()
    }

    /**
     * A missing key reads as an empty string, never null.
     */
    override fun getUserName() = mmkv.getString(kUserName, "").orEmpty()

    override fun getPassword() = mmkv.getString(kPassword, "").orEmpty()

    override fun saveLoginResp(loginResp: CommonResponse.LoginResp) {
        mmkv.encode(kLoginResp, loginResp.toByteArray())
        // Protobuf string getters return an empty string when a field is unset, so an empty token
        // is also stored here and overwrites any earlier one.
        loginResp.refreshToken?.let { setRefreshToken(it) }
        loginResp.accessToken?.let { setAccessToken(it) }
    }

    override fun getLoginResp(): CommonResponse.LoginResp? {
        if (!mmkv.containsKey(kLoginResp)) return null
        // parseFrom throws InvalidProtocolBufferException if the stored bytes cannot be parsed.
        return CommonResponse.LoginResp.parseFrom(mmkv.decodeBytes(kLoginResp))
    }

    override fun hasFeature(feature: String): Boolean {
        getLoginResp()?.let {
            if (it.featuresCount > 0) {
                for (item in it.featuresList) {
                    // Names are compared ignoring case, and the first match decides; later entries
                    // with the same name are ignored.
                    if (item.feature?.toLower() == feature.toLower()) {
                        // Checks run in order: forever allows; otherwise limitAmount allows only
                        // while amount > 0; otherwise an expiry allows only while
                        // expireTime.seconds > seconds(); anything else is denied. A feature with
                        // both limits is judged by amount alone. For example, expireTime.seconds
                        // 1000 against seconds() 999 is allowed, and against 1000 it is denied.
                        val denied = if (item.forever)
                            false
                        else if (item.limitAmount)
                            item.amount <= 0
                        else if (item.limitExpireTime && item.hasExpireTime())
                            item.expireTime.seconds <= seconds()
                        else
                            true
                        return !denied
                    }
                }
            }
        }
        return false
    }

    /**
     * Uses the same first case-insensitive match as hasFeature but returns the entry without
     * checking amount or expiry.
     */
    override fun getFeature(feature: String): CommonResponse.UserFeature? {
        getLoginResp()?.let {
            if (it.featuresCount > 0) {
                for (item in it.featuresList) {
                    if (item.feature?.toLower() == feature.toLower()) {
                        return item
                    }
                }
            }
        }
        return null
    }

    override fun saveAppConfig(appConfigResp: CommonResponse.AppConfigResp) {
        mmkv.encode(kAppConfigResp, appConfigResp.toByteArray())
    }

    @Throws(InvalidProtocolBufferException::class)
    override fun getAppConfig(): CommonResponse.AppConfigResp? {
        if (mmkv.containsKey(kAppConfigResp)) {
            return CommonResponse.AppConfigResp.parseFrom(mmkv.decodeBytes(kAppConfigResp))
        }
        return null
    }

    override fun getAppConfig(key: String, defaultValue: String): String {
        if (mmkv.containsKey(kAppConfigResp)) {
            // Parses the whole config on every call. A key absent from the map gives defaultValue.
            val resp = CommonResponse.AppConfigResp.parseFrom(mmkv.decodeBytes(kAppConfigResp))
            return resp.configsMap[key] ?: defaultValue
        }
        return defaultValue
    }

    /**
     * Looks up configs in the saved login response, not in the app config.
     */
    override fun getLoginConfig(key: String, defaultValue: String): String {
        getLoginResp()?.let {
            return if (it.configsMap.contains(key)) it.configsMap[key] ?: defaultValue
            else defaultValue
        }
        return defaultValue
    }

    override fun getRefreshToken(defaultValue: String): String {
        // get returns null both for a missing key and for undecodable data, so either case gives
        // defaultValue.
        return get("com.api.common.refresh_token") ?: defaultValue
    }

    override fun setRefreshToken(token: String) {
        set("com.api.common.refresh_token", token)
    }

    override fun getAccessToken(defaultValue: String): String {
        return get("com.api.common.access_token") ?: defaultValue
    }

    override fun setAccessToken(token: String) {
        set("com.api.common.access_token", token)
    }

    /**
     * Reads back bytes written by set. A missing key, unreadable data or an object that fails the
     * cast gives null, and exceptions are logged.
     */
    override operator fun <T : Serializable> get(key: String): T? {
        return try {
            if (!mmkv.containsKey(key)) return null
            val data = mmkv.decodeBytes(key, ByteArray(0))
            val byteArrayInputStream = ByteArrayInputStream(data)
            val objectInputStream = ObjectInputStream(byteArrayInputStream)
            val result = objectInputStream.readObject() as? T
            objectInputStream.close()
            byteArrayInputStream.close()
            result
        } catch (e: Exception) {
            Logger.e(e, "")
            null
        }
    }

    /**
     * The inner get already catches its own errors, so defaultValue covers missing and undecodable
     * keys.
     */
    override operator fun <T : Serializable> get(key: String, defaultValue: T): T {
        return try {
            return get(key) ?: defaultValue
        } catch (e: Exception) {
            Logger.e(e, "")
            defaultValue
        }
    }

    /**
     * A null value removes the key, the same as remove(key). If serialization throws, encode is
     * never reached, so the old value stays and the error is logged.
     */
    override operator fun <T : Serializable> set(key: String, value: T?) {
        try {
            if (value == null) {
                mmkv.removeValueForKey(key)
            } else {
                val byteArrayOutputStream = ByteArrayOutputStream()
                val objectOutputStream = ObjectOutputStream(byteArrayOutputStream)
                objectOutputStream.writeObject(value)
                mmkv.encode(key, byteArrayOutputStream.toByteArray())
                objectOutputStream.close()
                byteArrayOutputStream.close()
            }
        } catch (e: Exception) {
            Logger.e(e, "")
        }
    }

    override fun setByteArray(key: String, value: ByteArray) {
        mmkv.encode(key, value)
    }

    override fun getByteArray(key: String): ByteArray? {
        // The containsKey check makes a missing key give null rather than MMKV's default.
        return if (mmkv.containsKey(key)) mmkv.decodeBytes(key) else null
    }

    override fun setParcelable(key: String, value: Parcelable) {
        mmkv.encode(key, value)
    }

    override fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T? {
        return mmkv.decodeParcelable(key, clazz)
    }

    override fun free(): Boolean {
        // With no saved app config, the default "true" makes the user free. Only "false", "0" or
        // "f", in any case, make it false: "FALSE" gives false, and "no" gives true.
        val free = getAppConfig("free", "true")
        return !"false".equals(
            free,
            true
        ) && !"0".equals(free, true) && !"f".equals(free, true)
    }

    override fun remove(key: String) {
        mmkv.removeValueForKey(key)
    }

    /**
     * Returns a new empty map, so getAll lists none of the stored entries.
     */
    override fun getAll(): MutableMap<String, *> {
        return mutableMapOf<String, Any?>()
    }

    override fun getString(key: String?, defValue: String?): String? {
        return mmkv.getString(key, defValue)
    }

    override fun getStringSet(key: String?, defValues: MutableSet<String>?): MutableSet<String> {
        // A null from MMKV becomes an empty mutable set, even when defValues is null.
        return mmkv.getStringSet(key, defValues) ?: mutableSetOf()
    }

    override fun getInt(key: String?, defValue: Int): Int {
        return mmkv.getInt(key, defValue)
    }

    override fun getLong(key: String?, defValue: Long): Long {
        return mmkv.getLong(key, defValue)
    }

    override fun getFloat(key: String?, defValue: Float): Float {
        return mmkv.getFloat(key, defValue)
    }

    override fun getBoolean(key: String?, defValue: Boolean): Boolean {
        return mmkv.getBoolean(key, defValue)
    }

    override fun contains(key: String?): Boolean {
        return mmkv.contains(key)
    }

    override fun edit(): SharedPreferences.Editor {
        // Edits made through this editor go to the same MMKV instance, so values read through the
        // getters here reflect them.
        return mmkv.edit()
    }

    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        mmkv.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        mmkv.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
