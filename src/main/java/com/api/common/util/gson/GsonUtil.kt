/*
 * Returns a new default Gson on every call; nothing is shared.
 */
package com.api.common.util.gson

import com.google.gson.Gson

object GsonUtil {
    fun gson(): Gson = Gson()
}
