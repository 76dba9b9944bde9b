/*
 * Declares the common backend operations, each returning a DataResult around a typed response,
 * plus a shared request header. Implementations turn each method into a call on the matching
 * endpoint. initCommonNetwork takes channel, market and software name; CommonInitImpl calls it
 * during initAll, passing its umengChannel as appMarket, so the other methods are expected to run
 * after that setup.
 */
package com.api.common.network

import com.api.common.DataResult
import com.api.common.network.bean.Ip2AddrBean
import com.api.msg.CommonProto
import com.api.msg.CommonResponse

interface CommonNetwork {
    val requestHead: CommonProto.ApiReqHead
    fun initCommonNetwork(agencyChannel: String, appMarket: String, softName: String)
    fun appConfig(): DataResult<CommonResponse.AppConfigResp>
    fun refreshToken(): DataResult<CommonResponse.RefreshTokenResp>
    fun tradeList(pageNumber: Int, pageSize: Int): DataResult<CommonResponse.TradeListResp>
    fun productList(): DataResult<CommonResponse.ProductResp>
    fun tradeOrder(
        payPlatform: String,
        contactPhone: String,
        payDesc: String,
        product: CommonResponse.Product
    ): DataResult<CommonResponse.TradeResp>

    fun tradeInfo(tradeNo: String): DataResult<CommonResponse.TradeResp>
    fun userWeixinLogin(code: String): DataResult<CommonResponse.WeixinLoginResp>
    fun userAlipayLogin(): DataResult<CommonResponse.AlipayLoginResp>
    fun userLogin(userName: String, password: String): DataResult<CommonResponse.LoginResp>
    /**
     * The third-party fields default to false and empty strings, so a call with only user name and
     * password registers without third-party data.
     */
    fun userRegisterLogin(
        userName: String,
        password: String,
        thirdLogin: Boolean = false,
        thirdName: String = "",
        thirdOpenId: String = ""
    ): DataResult<CommonResponse.LoginResp>

    fun userRegister(userName: String, password: String): DataResult<CommonProto.ApiResp>
    fun userFeature(): DataResult<CommonResponse.UserFeatureResp>
    fun userFeatureUse(feature: String): DataResult<CommonProto.ApiResp>
    fun ip2Address(): DataResult<Ip2AddrBean>
    /**
     * fl and tl default to zh-CHS and en, so translate(query) alone sends those two values.
     */
    fun translate(query: String, fl: String = "zh-CHS", tl: String = "en"): DataResult<CommonResponse.TranslateResp>

    fun cancelAccount(): DataResult<CommonProto.ApiResp>
    fun appKefu(): DataResult<CommonResponse.AppKefuResp>
}
