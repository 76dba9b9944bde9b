/*
 * A no-argument function that casts its receiver to CommonNetworkImpl and returns refreshToken;
 * other receivers throw ClassCastException.
 */
package com.api.common.network

import com.api.common.DataResult
import com.api.msg.CommonResponse

internal class UserFeatureUseRefreshTokenFunction(private val receiver: Any) : () -> DataResult<CommonResponse.RefreshTokenResp> {
    override fun invoke(): DataResult<CommonResponse.RefreshTokenResp> {
        return (receiver as CommonNetworkImpl).refreshToken()
    }
}
