package com.zalveren.alneria.module.middle_page

import logging.LogHelper

class FreeSpaceErrorLogger2 {
    /**
     * Logs only, leaving view model state untouched, unlike FreeSpaceLoadErrorHandler.
     */
    fun log(e: Throwable) {
        LogHelper.log("getAccountFreeSpace error ==>>${e.message}")
    }
}
