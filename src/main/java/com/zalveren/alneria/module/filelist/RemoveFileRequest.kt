/*
 * Delete request for the disk file list and its result handlers, written as suspend function
 * objects of the shapes that execute, onSuccess and onError take. The request calls doRemoveFile.
 * The success handler posts changed on code 200 so the list can reload; otherwise it shows a toast
 * with the server message or a fallback. The error handler writes the exception message to the
 * log.
 */
package com.zalveren.alneria.module.filelist

import com.zalveren.alneria.data.net.HttpOuterResult
import kotlinx.coroutines.CoroutineScope
import logging.LogHelper
import toast.ToastHelper

/**
 * The delete request of the disk file list, with its result and failure handlers.
 */
class RemoveFileRequest(
    private val model: DiskFileListViewModel,
    private val userId: String,
    private val fileIds: ArrayList<String>,
    private val nameSort: String,
    private val timeSort: String,
    private val sizeSort: String
) : suspend (CoroutineScope) -> Any? {
    /**
     * Returns the api result untyped, and the success handler casts it back.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? =
        model.api.doRemoveFile(userId, fileIds, nameSort, timeSort, sizeSort, "1", "10")
}

class RemoveFileSuccessHandler(private val model: DiskFileListViewModel) : suspend (CoroutineScope, Any?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, result: Any?) {
        // The nullable cast accepts null, so a null result reaches the else branch and shows the
        // fallback text.
        val outer = result as HttpOuterResult<*>?
        if (outer?.code == 200) {
            model.changed.postValue(true)
        } else {
            ToastHelper.post { ToastHelper.show(outer?.msg ?: "删除失败") }
        }
    }
}

class RemoveFileErrorLogger : suspend (CoroutineScope, Throwable) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, e: Throwable) {
        // Nothing is posted to the view here, so a failed delete does not refresh the list.
        LogHelper.error("delete file error ==>>${e.message}")
    }
}
