package com.zalveren.alneria.module.middle_page

import logging.LogHelper

class FreeSpaceLoadErrorHandler(private val model: MiddlePageViewModel) {
    fun handle(e: Throwable) {
        // Flags the failure on the view model first, then logs the message.
        model.hideLoading()
        LogHelper.log("getAccountFreeSpace error ==>>${e.message}")
    }
}
