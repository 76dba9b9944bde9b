/*
 * Uses the app's own CommonCache to check that hasFeature reads what saveLoginResp stored. A
 * feature counts when it is marked forever, when it is amount-limited with amount above zero, or
 * when it is time-limited with an expiry still ahead. A feature with no limit flag set counts as
 * false even if it carries an amount and an expiry. Names match regardless of case, and an unknown
 * name is false.
 */
package com.api.common.cache

import com.api.common.categories.seconds
import com.api.msg.CommonResponse.LoginResp
import com.api.msg.CommonResponse.UserFeature
import com.google.protobuf.Timestamp
import com.mh.zjzapp.App
import com.mh.zjzapp.AppTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The VIP gate's rule (export, share, change background and the ad on return): a cached feature counts only while it is valid. */
@RunWith(RobolectricTestRunner::class)
class CommonCacheImplTest : AppTestBase() {

    @Test
    fun featureIsValidWhenForeverOrAmountLeftOrNotExpired() {
        val cache = (RuntimeEnvironment.getApplication() as App).commonCache
        // Checked before saving, so a true result later can only come from this login response.
        assertFalse(cache.hasFeature("forever"))
        fun feature(name: String, set: UserFeature.Builder.() -> Unit) = UserFeature.newBuilder().setFeature(name).apply(set).build()
        // Builds a protobuf Timestamp from seconds: "month" expires 60 seconds after seconds(),
        // and "expired" expired 1 second before it.
        fun at(s: Long) = Timestamp.newBuilder().setSeconds(s).build()
        cache.saveLoginResp(LoginResp.newBuilder().addAllFeatures(listOf(
            feature("forever") { forever = true },
            feature("amount") { limitAmount = true; amount = 1 },
            feature("used") { limitAmount = true; amount = 0 },
            feature("month") { limitExpireTime = true; expireTime = at(seconds() + 60) },
            feature("expired") { limitExpireTime = true; expireTime = at(seconds() - 1) },
            feature("none") { amount = 5; expireTime = at(seconds() + 60) },
        )).build())
        // The expected values line up one to one with the names, e.g. "used" (amount 0) is false
        // and "FOREVER" is true.
        assertEquals(
            listOf(true, true, true, false, true, false, false, false),
            listOf("forever", "FOREVER", "amount", "used", "month", "expired", "none", "absent").map { cache.hasFeature(it) }
        )
    }
}
