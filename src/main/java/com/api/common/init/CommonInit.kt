/*
 * Declares a chainable setup contract: add, addAll and enableLogger return the builder for further
 * calls, while preInit and initAll do the actual startup work.
 */
package com.api.common.init

interface CommonInit {
    fun add(init: Init): CommonInit
    fun addAll(inits: Array<Init>):CommonInit
    fun enableLogger(enable: Boolean):CommonInit
    fun preInit(umengKey: String, umengChannel: String)
    fun initAll(
        agencyChannel: String,
        umengKey: String,
        umengChannel: String,
        softName: String,
        debug: Boolean=false
    )
}
