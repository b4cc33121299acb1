package com.zalveren.alneria.module.home_page

import logging.LogHelper

class FreeSpaceErrorLogger {
    /**
     * Unlike FreeSpaceErrorHandler, this only logs and leaves loading state unchanged.
     */
    suspend operator fun invoke(e: Throwable) {
        LogHelper.log("getAccountFreeSpace error ==>>" + e.message)
    }
}
