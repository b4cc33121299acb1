/*
 * Packages the steps of renaming a search result as objects for the view model's coroutine runner.
 * A request object calls the rename API for a folder or for a file. A success handler posts
 * changed on code 200 and otherwise shows the server message. An error logger records failures.
 * Files reuse the folder handler and logger through type aliases, because the response is handled
 * the same way for both.
 */
package com.alneria.module.search

import com.zalveren.alneria.data.net.HttpOuterResult
import kotlinx.coroutines.CoroutineScope
import logging.LogHelper
import toast.ToastHelper

class FolderRenameRequest(
    private val model: SearchResultViewModel,
    private val folderId: String,
    private val folderName: String,
    private val userId: String,
    private val nameSort: String,
    private val timeSorts: String,
    private val sizeSort: String
) : suspend (CoroutineScope) -> Any? {
    /**
     * Every call asks for page 1 with 10 items, whatever paging the view model holds; the sort
     * values are passed through unchanged.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? =
        model.api.doRenameFolder(folderId, folderName, userId, nameSort, timeSorts, sizeSort, "1", "10")
}

class FileRenameRequest(
    private val model: SearchResultViewModel,
    private val fileId: String,
    private val fileName: String,
    private val userId: String,
    private val nameSort: String,
    private val timeSorts: String,
    private val sizeSort: String
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        model.api.doRenameFile(fileId, fileName, userId, nameSort, timeSorts, sizeSort, "1", "10")
}

class FolderRenameSuccessHandler(private val model: SearchResultViewModel) : suspend (CoroutineScope, Any?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, result: Any?) {
        val outer = result as HttpOuterResult<*>?
        if (outer?.code == 200) {
            // changed makes SearchResultActivity rerun its search as a refresh, so the renamed
            // entry shows.
            model.changed.postValue(true)
        } else {
            // A null result, or a response without msg, falls back to the generic rename failure
            // text.
            ToastHelper.post { ToastHelper.show(outer?.msg ?: "重命名失败") }
        }
    }
}

class FolderRenameErrorLogger : suspend (CoroutineScope, Throwable) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, e: Throwable) {
        LogHelper.error("rename error ==>>${e.message}")
    }
}

typealias FileRenameSuccessHandler = FolderRenameSuccessHandler
typealias FileRenameErrorLogger = FolderRenameErrorLogger
