package com.zalveren.alneria.module.home_page

import kotlinx.coroutines.CoroutineScope
import logging.LogHelper

class FreeSpaceErrorLogger
:suspend (CoroutineScope, Throwable)->Unit{
    // Logs only the throwable's message. The error is not rethrown.
    override suspend fun invoke(scope: CoroutineScope, it: Throwable) {
        LogHelper.log("getAccountFreeSpace error ==>>"+ it.message)

    }

}
