/*
 * Maps the server's feature strings to ZjzFeature entries.
 */
package com.mh.zjzapp.feature

import com.api.common.DataResult

enum class ZjzFeature(val feature: String) {
    FREE("free"),
    ZJZ_VIP_ONE_TIMES("zjz.vip.one.times"),//保存1次
    ZJZ_VIP_ONE_MONTH("zjz.vip.one.month"),//包月
    ZJZ_VIP_ONE_YEAR("zjz.vip.one.year"),//包年
    ZJZ_VIP_FOREVER("zjz.vip.forever");//永久

    companion object {
        /**
         * Scans every entry in declaration order; an exact, case-sensitive match such as
         * "zjz.vip.forever" gives Success(ZJZ_VIP_FOREVER), and any other string gives an Error.
         */
        fun featureBy(feature: String): DataResult<ZjzFeature> {
            for (zjzFeature in values()) {
                if (zjzFeature.feature == feature) {
                    return DataResult.Success(zjzFeature)
                }
            }
            return DataResult.Error("", "没有")
        }
    }
}
