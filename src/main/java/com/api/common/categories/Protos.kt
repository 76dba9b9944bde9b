/*
 * Packs protobuf messages into Any, unpacks them after a type check, and turns a user feature's
 * grant into display text.
 */
package com.api.common.categories

import com.api.msg.CommonResponse
import com.google.protobuf.Any
import com.google.protobuf.Message

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Message.toAny(): Any = Any.pack(this)

inline fun <reified T: Message> Any.toMessage(): T {
    // A mismatched type fails with IllegalArgumentException before unpack is tried.
    if (!`is`(T::class.java)) {
        throw IllegalArgumentException("类型不正确")
    }
    return unpack(T::class.java)
}

fun <T : Message> Any.toMessage(clazz: Class<T>): T {
    if (!`is`(clazz)) {
        throw IllegalArgumentException("类型不正确")
    }
    return unpack(clazz)
}

/**
 * The feature's grant as shown to the user, by the same precedence as CommonCache.hasFeature.
 */
fun CommonResponse.UserFeature.getVipDesc(): String = when {
    // Order matters: forever beats an amount limit, which beats an expiry. Expiry seconds are
    // multiplied by 1000 for Date.
    forever -> "永久会员"
    limitAmount -> "剩余次数: $amount"
    limitExpireTime && hasExpireTime() -> "到期时间: " + SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(expireTime.seconds * 1000))
    else -> "普通用户"
}
