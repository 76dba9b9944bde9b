package com.api.common.network.bean

/**
 * JSON envelope of the tools endpoints: code 0 means success.
 */
data class DataBean<T>(val code: Int, val message: String, val data: T)
