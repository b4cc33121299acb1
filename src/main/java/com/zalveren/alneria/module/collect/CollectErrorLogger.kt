package com.zalveren.alneria.module.collect

import kotlinx.coroutines.CoroutineScope
import logging.LogHelper

/**
 * Only the failure message is logged; the stack trace is dropped.
 */
class CollectErrorLogger : suspend CoroutineScope.(Throwable) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, e: Throwable) {
        LogHelper.error("getAccountFreeSpace error ==>>" + e.message)
    }
}
