/*
 * Error callback for the folder rename that only logs the throwable's message under a fixed prefix
 * and shows nothing to the user.
 */
package com.zalveren.alneria.module.home_page

import kotlinx.coroutines.CoroutineScope
import logging.LogHelper

internal class RenameFolderErrorLambda : suspend (CoroutineScope, Throwable) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, e: Throwable) {
        LogHelper.error("getAccountFreeSpace error ==>>" + e.message)
    }
}
