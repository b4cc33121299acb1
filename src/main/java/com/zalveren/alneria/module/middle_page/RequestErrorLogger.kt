/*
 * Logs a request failure's message and nothing else. It suits calls whose failure needs no loading
 * or UI reset.
 */
package com.zalveren.alneria.module.middle_page

import logging.LogHelper

class RequestErrorLogger {
    /**
     * Logs only, leaving view model state untouched, unlike FileListLoadErrorHandler.
     */
    fun log(e: Throwable) {
        LogHelper.log("getAccountFreeSpace error ==>>${e.message}")
    }
}
