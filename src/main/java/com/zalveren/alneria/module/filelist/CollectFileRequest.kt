/*
 * Callbacks used by DiskFileListViewModel. The request calls doCollectFile, the success handler
 * only shows a toast and the error logger only logs, so no list reload follows a collect.
 */
package com.zalveren.alneria.module.filelist

import com.zalveren.alneria.data.net.HttpOuterResult
import kotlinx.coroutines.CoroutineScope
import logging.LogHelper
import toast.ToastHelper

/**
 * The collect request of the disk file list, with its result and failure handlers.
 */
class CollectFileRequest(
    private val model: DiskFileListViewModel,
    private val fileId: String,
    private val userId: String
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = model.api.doCollectFile(fileId, userId)
}

class CollectFileSuccessHandler(private val model: DiskFileListViewModel) : suspend (CoroutineScope, Any?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, result: Any?) {
        // Code 200 shows the success toast; a null result or any other code shows the server
        // message, or else the fallback text.
        val outer = result as HttpOuterResult<*>?
        ToastHelper.post { ToastHelper.show(if (outer?.code == 200) "收藏成功" else outer?.msg ?: "收藏失败") }
    }
}

class CollectFileErrorLogger : suspend (CoroutineScope, Throwable) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, e: Throwable) {
        LogHelper.error("collect file error ==>>${e.message}")
    }
}
