/*
 * Handles a failed free-space fetch by hiding loading and logging the exception message.
 */
package com.zalveren.alneria.module.home_page

import logging.LogHelper

internal suspend fun HomePageViewModel.handleFreeSpaceError(e: Throwable) {

    hideLoading()

    LogHelper.log("getAccountFreeSpace error ==>>${e.message}")
}
