/*
 * Failure hook that CollectFileListViewModel.unCollect attaches to its request.
 */
package com.zalveren.alneria.module.collect

import logging.LogHelper

/**
 * Only logs the message; no toast or state change follows.
 */
suspend fun UnCollectErrorHandler(e: Throwable) {
    LogHelper.error("getAccountFreeSpace error ==>>${e.message}")
}
