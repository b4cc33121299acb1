/*
 * Logs a free-space fetch error's message and leaves loading state untouched.
 */
package com.zalveren.alneria.module.home_page

import logging.LogHelper

internal suspend fun logFreeSpaceError(e: Throwable) {

    LogHelper.log("getAccountFreeSpace error ==>>${e.message}")
}
