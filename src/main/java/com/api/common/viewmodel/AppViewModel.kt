/*
 * Fetches app config and kefu data from the network and stores each successful response in the
 * cache, returning the network result unchanged either way. Config goes through a dedicated cache
 * call. The kefu response is serialized to bytes under KEY_KEFU, which localAppKefu parses back,
 * so localAppKefu yields null until an appKefu call has succeeded.
 */
package com.api.common.viewmodel

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.api.common.DataResult
import com.api.common.await
import com.api.common.cache.CommonCache
import com.api.common.network.CommonNetwork
import com.api.msg.CommonResponse.AppConfigResp
import com.api.msg.CommonResponse.AppKefuResp
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class AppViewModel @Inject constructor(
    private val network: CommonNetwork,
    private val cache: CommonCache,
    @ApplicationContext context: Context,
    savedStateHandle: SavedStateHandle
) : SavedStateViewModel(context, savedStateHandle) {
    /**
     * Shared by the writer in netKefu and the reader in localAppKefu; renaming it leaves bytes
     * stored earlier unreachable.
     */
    private val KEY_KEFU = "com.api.common.key.kefu"
    fun localAppKefu(): AppKefuResp? {

        val byteArray = cache.getByteArray(KEY_KEFU)
        return if (byteArray != null)
            AppKefuResp.parseFrom(byteArray)
        else null
    }

    suspend fun appConfig(): DataResult<AppConfigResp> = await {
        val result = network.appConfig()
        when (result) {
            is DataResult.Success -> {
                val appConfigResp = result.data
                cache.saveAppConfig(appConfigResp)
            }
            is DataResult.Error -> {
            }
        }
        result
    }

    suspend fun appKefu(): DataResult<AppKefuResp> = await {
        netKefu()
    }

    private fun netKefu(): DataResult<AppKefuResp> {
        val result = network.appKefu()
        // An Error writes nothing, so any kefu bytes cached earlier stay in place and localAppKefu
        // keeps returning them.
        when (result) {
            is DataResult.Success -> {
                val appKefuResp = result.data
                cache.setByteArray(KEY_KEFU, appKefuResp.toByteArray())
            }
            is DataResult.Error -> {
            }
        }
        return result
    }
}
