/*
 * Ends a failed folder listing by clearing the view model's loading indicator and then logging the
 * throwable's message.
 */
package com.zalveren.alneria.module.middle_page

import logging.LogHelper

class FileListLoadErrorHandler(private val model: MiddlePageViewModel) {
    fun handle(e: Throwable) {
        // Hides loading first, then logs the message.
        model.hideLoading()
        LogHelper.log("getAccountFreeSpace error ==>>${e.message}")
    }
}
