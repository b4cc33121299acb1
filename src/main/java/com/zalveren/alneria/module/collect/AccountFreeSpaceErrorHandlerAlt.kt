package com.zalveren.alneria.module.collect

import log.LogHelper

/**
 * Only logs the message; no toast or state change follows.
 */
suspend fun AccountFreeSpaceErrorHandlerAlt(e: Throwable) {
    LogHelper.e("getAccountFreeSpace error ==>>${e.message}")
}
