/*
 * onError handler that only logs the throwable's message with a free-space prefix. The scope is
 * ignored.
 */
package com.zalveren.alneria.module.home_page

import kotlinx.coroutines.CoroutineScope
import logging.LogHelper

class FreeSpaceErrorReporter
:suspend (CoroutineScope, Throwable)->Unit{
    override suspend fun invoke(scope: CoroutineScope, it: Throwable) {
        LogHelper.log("getAccountFreeSpace error ==>>"+ it.message)

    }
}
