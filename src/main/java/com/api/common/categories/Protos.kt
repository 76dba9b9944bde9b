package com.api.common.categories

import com.google.protobuf.Any
import com.google.protobuf.Message

fun Message.toAny(): Any = Any.pack(this)

inline fun <reified T: Message> Any.toMessage(): T {
    // Checks the packed type first, so a mismatch throws IllegalArgumentException before unpack is
    // attempted.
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
