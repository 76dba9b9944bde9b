/*
 * Declares the ProductUtils object, a singleton with no members or state.
 */
package com.mh.zjzapp.util

object ProductUtils
