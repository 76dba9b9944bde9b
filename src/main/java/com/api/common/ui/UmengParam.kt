/*
 * Analytics settings an application provides: its key and channel name.
 */
package com.api.common.ui

interface UmengParam {
	val umengKey: String
	val umengChannel: String
}
