package com.welsalia.base.coroutine

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.LogHelper

class CoroutineJob<T>(scope: CoroutineScope, block: suspend CoroutineScope.() -> T) {
    private var success: (suspend CoroutineScope.(T) -> Unit)? = null
    private var error: (suspend CoroutineScope.(Throwable) -> Unit)? = null

    init {
        scope.launch(Dispatchers.Main) {
            val result = try {
                withContext(Dispatchers.IO) { block() }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                LogHelper.error("coroutine failed: ${e.message}")
                error?.invoke(this, e)
                return@launch
            }
            success?.invoke(this, result)
        }
    }

    fun onSuccess(block: suspend CoroutineScope.(T) -> Unit): CoroutineJob<T> {
        success = block
        return this
    }

    fun onError(block: suspend CoroutineScope.(Throwable) -> Unit): CoroutineJob<T> {
        error = block
        return this
    }

    companion object {
        @JvmStatic
        fun <T> onSuccess(job: CoroutineJob<T>, block: suspend CoroutineScope.(T) -> Unit) = job.onSuccess(block)

        @JvmStatic
        fun <T> onError(job: CoroutineJob<T>, block: suspend CoroutineScope.(Throwable) -> Unit) = job.onError(block)
    }
}
