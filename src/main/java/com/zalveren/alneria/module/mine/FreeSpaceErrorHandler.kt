package com.zalveren.alneria.module.mine

import kotlinx.coroutines.CoroutineScope
import logging.LogHelper

class FreeSpaceErrorHandler : suspend CoroutineScope.(Throwable) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, throwable: Throwable) {
        // Logs only the message and does not rethrow, so the failure stops here.
        LogHelper.error("getAccountFreeSpace error ==>>${throwable.message}")
    }
}
