/*
 * Presents a value as an already-initialized Lazy while also holding it through a clearable soft
 * reference.
 */
package com.api.common.util

import java.lang.ref.SoftReference

class Weak<out T>(override val value: T) : Lazy<T> {

    private val softRef = SoftReference(value)

    override fun isInitialized() = true

    fun get(): T? = softRef.get()

    /**
     * 清除软引用
     */
    fun clear() {
        softRef.clear()
    }
}
