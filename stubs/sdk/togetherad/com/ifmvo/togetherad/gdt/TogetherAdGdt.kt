// Stand-in for TogetherAd gdt's TogetherAdGdt (ad SDK not served): no provider is added.
package com.ifmvo.togetherad.gdt

import android.content.Context

object TogetherAdGdt {

    fun init(context: Context, adProviderType: String, gdtAdAppId: String) {
    }

    fun setIdMapGDT(idMapGDT: MutableMap<String, String>) {
    }
}
