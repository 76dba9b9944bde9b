package com.api.common

/**
 * Result of a call: Success carries the data, Error the server's code and message.
 */
sealed class DataResult<out T> {
    data class Success<out T>(val data: T) : DataResult<T>()
    data class Error(val code: String, val msg: String) : DataResult<Nothing>()
}
