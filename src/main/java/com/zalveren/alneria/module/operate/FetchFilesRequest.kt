/*
 * Supplies the suspend request, success handler and error handler for listing a folder in the
 * move/copy picker. The request reads the signed-in user's id from the global live data. The
 * success handler clears the shared fileList before passing the result to FileListResultHandler.
 * Failures go to FreeSpaceErrorHandler, the same handler the picker's confirm uses.
 */
package com.zalveren.alneria.module.operate

import com.welsalia.common.data.bean.AhzyGlobalLiveData
import com.zalveren.alneria.data.bean.HomeFileListBean
import com.zalveren.alneria.data.net.HttpOuterResult
import kotlinx.coroutines.CoroutineScope

/**
 * Lists the folder with the given id ("0" is the root) for the signed-in user.
 */
class FetchFilesRequest(
    private val model: MoveCopyFileViewModel,
    private val folderId: String,
    private val nameOrder: String,
    private val dateOrder: String,
    private val sizeOrder: String
) : suspend (CoroutineScope) -> HttpOuterResult<ArrayList<HomeFileListBean>> {
    override suspend fun invoke(scope: CoroutineScope): HttpOuterResult<ArrayList<HomeFileListBean>> {
        // With no signed-in user, id is null and toString() turns it into the text "null", which
        // is then sent.
        val userId = AhzyGlobalLiveData.oAhzyUserLiveData.value?.id.toString()
        return model.api.getFolderList(folderId, userId, nameOrder, dateOrder, sizeOrder)
    }
}

/**
 * An opened folder replaces the list shown before it.
 */
class FetchFilesSuccessHandler(
    private val model: MoveCopyFileViewModel
) : suspend (CoroutineScope, HttpOuterResult<ArrayList<HomeFileListBean>>?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, result: HttpOuterResult<ArrayList<HomeFileListBean>>?) {
        // The list is cleared even when result is null or failed.
        model.fileList.clear()
        FileListResultHandler(model)(result)
    }
}

class FetchFilesErrorHandler(private val model: MoveCopyFileViewModel) : suspend (CoroutineScope, Throwable) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, e: Throwable) {
        FreeSpaceErrorHandler(model)(e)
    }
}
