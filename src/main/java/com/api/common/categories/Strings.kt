package com.api.common.categories

import java.io.File
import java.security.MessageDigest

/**
 * Lowercase hex MD5 of the UTF-8 bytes.
 */
fun String.md5(): String = MessageDigest.getInstance("MD5").digest(toByteArray()).joinToString("") { "%02x".format(it) }

@JvmName("md5Of")
fun md5(text: String): String = text.md5()

fun String.toLower(): String = lowercase()

fun String.toUpper(): String = uppercase()

/**
 * "true" in any case or "1" is true; anything else, null included, is false.
 */
fun String?.toBool(): Boolean = "true".equals(this, true) || "1" == this

fun String.toFile(): File = File(this)

@JvmName("toFileOf")
fun toFile(path: String): File = File(path)
