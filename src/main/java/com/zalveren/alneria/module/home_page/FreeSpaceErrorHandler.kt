/*
 * Error path for the free-space request: it clears the loading state and logs the exception
 * message, posting no result.
 */
package com.zalveren.alneria.module.home_page

import logging.LogHelper

class FreeSpaceErrorHandler(
    private val viewModel: HomePageViewModel
) {
    suspend operator fun invoke(e: Throwable) {
        viewModel.hideLoading()
        LogHelper.log("getAccountFreeSpace error ==>>" + e.message)
    }
}
