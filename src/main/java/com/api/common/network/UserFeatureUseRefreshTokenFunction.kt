package com.api.common.network

import com.api.common.DataResult
import com.api.msg.CommonResponse

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Zero-argument callable that runs refreshToken on the receiver; any receiver other than
 * CommonNetworkImpl throws ClassCastException.
 */
internal class UserFeatureUseRefreshTokenFunction(receiver: Any) : FunctionReferenceImpl(0, receiver, CommonNetworkImpl::class.java, "refreshToken", "refreshToken()Lcom/api/common/DataResult;", 0), () -> DataResult<CommonResponse.RefreshTokenResp> {
    override fun invoke(): DataResult<CommonResponse.RefreshTokenResp> {
        return (receiver as CommonNetworkImpl).refreshToken()
    }
}
