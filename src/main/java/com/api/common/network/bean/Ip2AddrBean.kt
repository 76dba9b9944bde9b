/*
 * Latitude and longitude as a pair of Double values.
 */
package com.api.common.network.bean

data class Ip2AddrBean(val lat: Double, val lng: Double)
