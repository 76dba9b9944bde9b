package com.api.common.network

import com.api.common.cache.CommonCache

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * One-argument callable that passes its string to setAccessToken; the receiver must be a
 * CommonCache.
 */
internal class UserFeatureUseSetAccessTokenFunction(receiver: Any) : FunctionReferenceImpl(1, receiver, CommonCache::class.java, "setAccessToken", "setAccessToken(Ljava/lang/String;)V", 0), (String) -> Unit {
    override fun invoke(p1: String) {
        (receiver as CommonCache).setAccessToken(p1)
    }
}
