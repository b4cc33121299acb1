/*
 * Handles errors from the free-space request: it hides the view model's loading state, then logs
 * the exception message.
 */
package com.alneria.module.search

import kotlinx.coroutines.CoroutineScope
import logging.LogHelper

class FreeSpaceErrorHandler(private val model: SearchResultViewModel) : suspend (CoroutineScope, Throwable) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, e: Throwable) {
        model.hideLoading()
        LogHelper.log("getAccountFreeSpace error ==>>${e.message}")
    }
}
