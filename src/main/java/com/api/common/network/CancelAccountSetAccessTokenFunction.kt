/*
 * Casts its receiver to CommonCache and stores the passed string as access token.
 */
package com.api.common.network

import com.api.common.cache.CommonCache

internal class CancelAccountSetAccessTokenFunction(private val receiver: Any) : (String) -> Unit {
    override fun invoke(p1: String) {
        (receiver as CommonCache).setAccessToken(p1)
    }
}
