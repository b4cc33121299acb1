/*
 * Handles a failed free-space request by hiding the loading indicator and logging the error
 * message.
 */
package com.zalveren.alneria.module.operate

import logging.LogHelper

class FreeSpaceErrorHandler(
    private val model: MoveCopyFileViewModel,
) {
    suspend operator fun invoke(it: Throwable) {
        model.hideLoading()
        LogHelper.error("getAccountFreeSpace error ==>>${it.message}")
    }
}
