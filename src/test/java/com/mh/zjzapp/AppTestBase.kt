package com.mh.zjzapp

import android.os.Looper
import org.junit.AfterClass
import org.junit.BeforeClass
import org.robolectric.Shadows.shadowOf
import stub.backend.BackendServer
import java.time.Duration

/** Starts the backend stand-in on this machine and points the app's base URL at it. */
abstract class AppTestBase {
    /** Runs the main looper, its clock going on, until [done] holds (the app's calls run on IO threads), at most [seconds]. */
    fun waitFor(seconds: Int = 20, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    companion object {
        lateinit var backend: BackendServer

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            backend = BackendServer.start(0)
            System.setProperty("api.base.url", "http://127.0.0.1:${backend.port()}/")
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = backend.stop()
    }
}
