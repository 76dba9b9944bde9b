/*
 * Shared Gson from GsonUtil, plus reified fromJson helpers whose TypeToken keeps generic arguments
 * such as List<T>. Byte input is decoded as UTF-8.
 */
package com.api.common.categories

import com.api.common.util.gson.GsonUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kotlin.text.Charsets

val gson: Gson = GsonUtil.gson()

inline fun <reified T: Any> Gson.fromJson(json: String): T = fromJson(json, object: TypeToken<T>(){}.type)
inline fun <reified T: Any> Gson.fromJson(json: ByteArray): T = fromJson(json.toString(Charsets.UTF_8), object: TypeToken<T>(){}.type)

fun Any.toJson(): String = gson.toJson(this)
