package com.mh.zjzapp

import org.junit.AfterClass
import org.junit.BeforeClass
import stub.backend.BackendServer

/** Starts the backend stand-in on this machine and points the app's base URL at it. */
abstract class AppTestBase {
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
