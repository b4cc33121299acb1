/*
 * Hides the loading indicator and logs the error message when the free-space lookup fails.
 */
package com.alneria.module.search

import logging.LogHelper

class SearchSpaceErrorLogger(private val viewModel: SearchResultViewModel) {

    // 执行挂起的处理
    suspend fun onError(e: Throwable) {
        viewModel.hideLoading()
        LogHelper.error("getAccountFreeSpace error ==>>" + e.message)
    }

}
