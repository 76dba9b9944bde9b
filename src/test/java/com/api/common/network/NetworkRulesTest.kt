/*
 * Builds the real CommonNetwork and ZjzNetwork through their modules and points them at the test
 * backend or at a local server. Each successful call unwraps into a DataResult.Success payload. An
 * expired access token is refreshed and the call succeeds with a new token, while a refused
 * refresh returns its error. HTTP statuses and an unreachable port map to NetworkUtils' shared
 * error objects, which are compared by identity.
 */
package com.api.common.network

import com.api.common.DataResult
import com.api.common.util.NetworkUtils
import com.mh.zjzapp.App
import com.mh.zjzapp.AppTestBase
import com.mh.zjzapp.network.ZjzNetwork
import com.mh.zjzapp.network.ZjzNetworkModule
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.backend.BackendControl
import java.net.InetSocketAddress
import java.net.ServerSocket

/** The network rules every job rests on, through CommonNetworkImpl / ZjzNetworkImpl built as their modules build them. */
@RunWith(RobolectricTestRunner::class)
class NetworkRulesTest : AppTestBase() {

    private val cache get() = App.ref.commonCache

    /**
     * The modules read the base URL from the api.base.url property while they build, so the value
     * is swapped in only for the build and put back in finally.
     */
    private fun networks(url: String = System.getProperty("api.base.url")): Pair<CommonNetwork, ZjzNetwork> {
        val old = System.getProperty("api.base.url")
        System.setProperty("api.base.url", url)
        try {
            val module = CommonNetworkModule()
            // Both networks share one Retrofit built on one OkHttp client, as the modules wire
            // them.
            val retrofit = module.releaseRetrofit(module.okHttpClient())
            val common = module.commonNetwork(module.commonNetworkCall(retrofit), cache, App.ref)
            val zjz = ZjzNetworkModule()
            return common to zjz.zjzNetwork(cache, common, zjz.zjzNetworkCall(retrofit), App.ref)
        } finally {
            System.setProperty("api.base.url", old)
        }
    }

    /**
     * Casts instead of checking, so an Error result fails the test with ClassCastException.
     */
    private fun <T> ok(result: DataResult<T>): T = (result as DataResult.Success).data

    /**
     * nanoTime makes every device name new, so each login creates its own account, and the
     * response goes into the cache the networks read.
     */
    private fun login(common: CommonNetwork) =
        cache.saveLoginResp(ok(common.userRegisterLogin("device-${System.nanoTime()}", "pw", false, "", "")))

    @Test
    fun successUnpacksPayloads() {
        val (common, zjz) = networks()
        // Called before login, so appConfig has to succeed without a signed-in user.
        assertEquals("false", ok(common.appConfig()).configsMap["needAccount"])
        login(common)
        assertEquals("support@localhost", ok(common.appKefu()).email)
        assertEquals(3, ok(zjz.categories()).categoriesCount)
        assertTrue(ok(zjz.hotPhotoSize()).photoSizesList.any { it.name == "一寸" })
        assertEquals("200", ok(zjz.makePhotoSize(1)).code)
    }

    @Test
    fun expiredTokenIsRefreshedAndRetriedOnce() {
        val (common, zjz) = networks()
        login(common)
        // Each shape of the flow: written out in CommonNetworkImpl, in ZjzNetworkImpl, and NetworkUtils.requestApiResp.
        val calls = listOf({ common.userFeature() }, { zjz.colors() }, { zjz.makePhotoSize(1) })
        for (call in calls) {
            val old = cache.getAccessToken()
            // Expiring the tokens on the backend leaves the cached token unchanged, so only a
            // refresh can make the assertNotEquals below pass.
            BackendControl.expireAccessTokens(backend)
            assertTrue(call() is DataResult.Success)
            assertNotEquals(old, cache.getAccessToken())
        }
        // A failed refresh is returned as it is, with no retry.
        BackendControl.expireAccessTokens(backend)
        cache.setRefreshToken("unknown")
        // All three call shapes must hand back the same Error code.
        for (call in calls) assertEquals("1101", (call() as DataResult.Error).code)
    }

    @Test
    fun httpFailuresMapToTheirErrors() {
        val (common, zjz) = networks()
        login(common)
        // The finally block switches maintenance off even when an assertion fails, so later checks
        // see a working backend.
        BackendControl.setMaintenance(backend, true)
        try {
            // assertSame needs the implementations to return the shared constant itself, not an
            // equal copy.
            assertSame(NetworkUtils.error503, common.appConfig())
            assertSame(NetworkUtils.error503, zjz.categories())
        } finally {
            BackendControl.setMaintenance(backend, false)
        }

        // The handler lambda reads status on each request, so changing it between rounds changes
        // what every call gets.
        var status = 0
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // A length of -1 sends the status with no response body.
        server.createContext("/") { it.sendResponseHeaders(status, -1); it.close() }
        server.start()
        try {
            val (c, z) = networks("http://127.0.0.1:${server.address.port}/")
            // 500 and 404 both map to errorNoNetwork; only 501 and 504 have errors of their own.
            // Each status is checked against five calls that span both networks.
            val expected = mapOf(501 to NetworkUtils.error501, 504 to NetworkUtils.error504,
                500 to NetworkUtils.errorNoNetwork, 404 to NetworkUtils.errorNoNetwork)
            for ((code, error) in expected) {
                status = code
                for (result in listOf(c.appConfig(), c.appKefu(), c.userFeatureUse("x"), z.categories(), z.makePhotoSize(1))) {
                    assertSame("HTTP $code", error, result)
                }
            }
        } finally {
            server.stop(0)
        }

        // Binds a free port, reads its number and closes it, so connecting to it is expected to be
        // refused.
        val closed = ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1")).use { it.localPort }
        val (c, z) = networks("http://127.0.0.1:$closed/")
        assertSame(NetworkUtils.errorNoNetwork, c.appConfig())
        assertSame(NetworkUtils.errorNoNetwork, z.categories())
    }
}
