/*
 * Provides the suspend request, result handler and error logger for deleting folders by id, the
 * same way file deletion does. Success posts the same deleteSuccess flag as file deletion, so one
 * observer covers both kinds. A failed code shows the server's msg or the fixed text.
 */
package com.zalveren.alneria.module.middle_page

import com.zalveren.alneria.data.net.HttpOuterResult
import kotlinx.coroutines.CoroutineScope
import logging.LogHelper
import toast.ToastHelper

/**
 * 按 id 删除文件夹，排序字段原样传递。
 */
class RemoveFolderRequest(
    private val model: MiddlePageViewModel,
    private val userId: String,
    private val ids: List<String>,
    private val nameSort: String,
    private val timeSort: String,
    private val sizeSort: String,
) : suspend (CoroutineScope) -> HttpOuterResult<Any> {
    override suspend fun invoke(scope: CoroutineScope) =
        model.api.doRemoveFolder(userId, ids, nameSort, timeSort, sizeSort, "1", "10")
}

class RemoveFolderSuccessHandler(private val model: MiddlePageViewModel) :
    suspend (CoroutineScope, HttpOuterResult<Any>) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, result: HttpOuterResult<Any>) {
        if (result.code == 200) {
            model.deleteSuccess.postValue(true)
        } else {
            ToastHelper.show(result.msg ?: "删除失败")
        }
    }
}

class RemoveFolderErrorLogger : suspend (CoroutineScope, Throwable) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, e: Throwable) {
        // Failures are logged only; the view model state is not touched.
        LogHelper.error("removeFolder error ==>>${e.message}")
    }
}
