/*
 * Collects Init steps and a logger flag through chained calls, then runs a fixed startup sequence
 * in initAll. That sequence is crash-report options chosen by the debug flag, UMConfigure init,
 * network setup, IdUtils context, a Logcat logger tagged with softName, MMKV storage, and finally
 * every collected Init. preInit only initializes MMKV and pre-initializes UMConfigure, so it can
 * run earlier than initAll. The builder state lives only in this instance and is read once initAll
 * runs.
 */
package com.api.common.init

import android.content.Context
import android.os.Bundle

import com.api.common.network.CommonNetwork
import com.api.common.util.IdUtils
import com.orhanobut.logger.LogcatLogStrategy
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy
import com.tencent.mmkv.MMKV
import com.umeng.commonsdk.UMConfigure
import com.umeng.umcrash.UMCrash

class CommonInitImpl(val context: Context, val commonNetwork: CommonNetwork) :
    CommonInit {
    /**
     * Kept in insertion order, and duplicates are allowed, so an Init added twice gets initContext
     * twice.
     */
    private val initArrays = arrayListOf<Init>()
    /**
     * Defaults to true; it only matters together with debug, because the adapter gets debug &&
     * enableLogger, so with debug false the result is false whatever this holds.
     */
    private var enableLogger: Boolean = true
    override fun add(init: Init): CommonInit {
        this.initArrays.add(init)
        return this
    }

    override fun addAll(inits: Array<Init>): CommonInit {
        this.initArrays.addAll(inits)
        return this
    }

    override fun enableLogger(enable: Boolean): CommonInit {
        this.enableLogger = enable
        return this
    }

    override fun preInit(umengKey: String, umengChannel: String) {
        val rootDir = MMKV.initialize(this.context)
        Logger.i("mmkv root: $rootDir")
        UMConfigure.preInit(this.context, umengKey, umengChannel)
    }

    override fun initAll(
        agencyChannel: String,
        umengKey: String,
        umengChannel: String,
        softName: String,
        debug: Boolean
    ) {

        // Release builds turn on Java and native crash capture only; debug builds pass the same
        // six keys, all false.
        if (!debug) {
            // 发行版本
            val extraParams = Bundle()
            extraParams.putBoolean("enableJavaLog", true)
            extraParams.putBoolean("enableNativeLog", true)
            extraParams.putBoolean("enableANRLog", false)
            extraParams.putBoolean("enablePaLog", false)
            extraParams.putBoolean("enableLaunchLog", false)
            extraParams.putBoolean("enableMemLog", false)
            UMCrash.initConfig(extraParams)
        } else {
            // 调试版本
            val extraParams = Bundle()
            extraParams.putBoolean("enableJavaLog", false)
            extraParams.putBoolean("enableNativeLog", false)
            extraParams.putBoolean("enableANRLog", false)
            extraParams.putBoolean("enablePaLog", false)
            extraParams.putBoolean("enableLaunchLog", false)
            extraParams.putBoolean("enableMemLog", false)
            UMCrash.initConfig(extraParams)
        }
        UMConfigure.init(
            this.context,
            umengKey,
            umengChannel,
            UMConfigure.DEVICE_TYPE_PHONE,
            ""
        )
        // umengChannel is passed as the appMarket argument of initCommonNetwork.
        this.commonNetwork.initCommonNetwork(agencyChannel, umengChannel, softName)
        IdUtils.initContext(this.context)
        val formatStrategy = PrettyFormatStrategy.newBuilder().logStrategy(LogcatLogStrategy())
            .tag(softName)
            .build()
        // Logger keeps a global list of adapters, so each initAll call registers one more adapter.
        Logger.addLogAdapter(LogAdapter(debug && enableLogger, formatStrategy))
        // MMKV is initialized here as well as in preInit, so initAll works even if preInit was
        // never called.
        val rootDir = MMKV.initialize(this.context)
        Logger.i("mmkv root: $rootDir")
        // Custom steps run last, after network, ids, logging and MMKV are set up, in the order
        // they were added.
        this.initArrays.forEach { init ->
            init.initContext(this.context)
        }
    }
}
