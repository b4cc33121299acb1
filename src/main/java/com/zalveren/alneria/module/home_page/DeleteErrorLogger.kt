/*
 * Error callback with the shape onError takes for a view model request. It writes the throwable's
 * message to the log through LogHelper.log.
 */
package com.zalveren.alneria.module.home_page

import kotlinx.coroutines.CoroutineScope
import logging.LogHelper

/**
 * Only logs the error; delete errors change no view model state.
 */
class DeleteErrorLogger : suspend (CoroutineScope, Throwable) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, t: Throwable) {
        LogHelper.log("getAccountFreeSpace error ==>>${t.message}")
    }

}
