/*
 * Logs the message of a failure from the free-space query; a null message shows up as the text
 * null.
 */
package com.zalveren.alneria.module.middle_page

import logging.LogHelper

/**
 * 记录剩余空间查询协程的异常信息日志。
 */
class FreeSpaceErrorLogger {

    suspend operator fun invoke(ex: Throwable) {
        LogHelper.log("getAccountFreeSpace error ==>>${ex.message}")
    }
}
