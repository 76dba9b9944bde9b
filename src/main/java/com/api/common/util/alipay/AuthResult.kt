package com.api.common.util.alipay

/**
 * Reads the map AuthTask.authV2 answers. Its result is "key=value&..." (success, result_code,
 * auth_code, alipay_open_id, user_id); removeBrackets strips quotes around the values.
 */
class AuthResult(rawResult: Map<String, String>?, removeBrackets: Boolean) {
    val resultStatus: String? = rawResult?.get("resultStatus")
    val result: String? = rawResult?.get("result")
    val memo: String? = rawResult?.get("memo")

    private val fields = result.orEmpty().split("&").associate {
        val value = it.substringAfter("=", "")
        it.substringBefore("=") to if (removeBrackets) value.removePrefix("\"").removeSuffix("\"") else value
    }

    val resultCode: String? = fields["result_code"]
    val authCode: String? = fields["auth_code"]
    val alipayOpenId: String? = fields["alipay_open_id"]
}
