package com.api.common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * App-wide main-thread scope; BaseApp cancels the work running in it on low memory.
 */
val globalUiScope: CoroutineScope = MainScope()

/**
 * Runs block on the main thread in the app-wide scope.
 */
fun globalUi(block: suspend CoroutineScope.() -> Unit): Job = globalUiScope.launch(block = block)

/**
 * Runs block on the IO dispatcher and returns its value.
 */
suspend fun <T> await(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.IO, block)
