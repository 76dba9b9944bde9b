package com.api.common.categories

import java.io.File

/**
 * Copies from onto to, replacing it.
 */
fun copy(from: File, to: File) {
    from.copyTo(to, true)
}

@JvmName("copyTo")
fun File.copy(to: File) = copy(this, to)

fun write(file: File, data: ByteArray) = file.writeBytes(data)
