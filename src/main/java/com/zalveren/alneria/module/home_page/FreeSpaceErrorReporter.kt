package com.zalveren.alneria.module.home_page

import kotlinx.coroutines.CoroutineScope

class FreeSpaceErrorReporter
:suspend (CoroutineScope, Throwable)->Unit{
    override suspend fun invoke(scope: CoroutineScope, it: Throwable) {
        logging.LogHelper.log("getAccountFreeSpace error ==>>"+ it.message)

    }
}
