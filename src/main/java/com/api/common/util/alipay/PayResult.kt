package com.api.common.util.alipay

/**
 * Reads the map PayTask.payV2 answers. resultStatus "9000" is paid, "6001" cancelled, "6002" a
 * network error.
 */
class PayResult(rawResult: Map<String, String>?) {
    val resultStatus: String? = rawResult?.get("resultStatus")
    val result: String? = rawResult?.get("result")
    val memo: String? = rawResult?.get("memo")
}
