/*
 * Handles errors from the free-space request by only logging the exception message, leaving any
 * loading state untouched.
 */
package com.alneria.module.search

import kotlinx.coroutines.CoroutineScope
import logging.LogHelper

class FreeSpaceErrorLogger : suspend (CoroutineScope, Throwable) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, e: Throwable) {
        LogHelper.log("getAccountFreeSpace error ==>>${e.message}")
    }
}
