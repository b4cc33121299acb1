/*
 * Error callback for a request, with the shape onError takes. It writes the failure message to the
 * log at error level.
 */
package com.zalveren.alneria.module.home_page

import kotlinx.coroutines.CoroutineScope
import logging.LogHelper

internal class RenameFileErrorLambda : suspend (CoroutineScope, Throwable) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, e: Throwable) {
        // Only the message is logged, and the failure is otherwise swallowed.
        LogHelper.error("getAccountFreeSpace error ==>>${e.message}")
    }
}
