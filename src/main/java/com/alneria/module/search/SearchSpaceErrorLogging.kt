/*
 * Logs a free-space lookup error without touching any loading state.
 */
package com.alneria.module.search

import logging.LogHelper

class SearchSpaceErrorLogging() {

    // 执行挂起的处理
    suspend fun onError(e: Throwable) {
        LogHelper.error("getAccountFreeSpace error ==>>" + e.message)
    }

}
