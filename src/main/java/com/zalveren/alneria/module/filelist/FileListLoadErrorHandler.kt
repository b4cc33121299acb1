/*
 * Handles a failed file-list load by hiding the loading indicator and logging the exception
 * message.
 */
package com.zalveren.alneria.module.filelist

import logging.LogHelper

/**
 * 获取文件列表异常回调
 */
class FileListLoadErrorHandler(
    private val model: DiskFileListViewModel
) {

    suspend operator fun invoke(e: Throwable) {
        model.hideLoading()
        LogHelper.error("getAccountFreeSpace error ==>>${e.message}")
    }

}
