/*
 * Backs SearchResultActivity. It runs the keyword search with simple paging, opens folders,
 * collects files and, through DownloadState, downloads one file. Each request goes through
 * execute, whose callbacks run on the main thread and report back through LiveData that the
 * activity observes. The extension functions at the end are remove requests and their result
 * handlers; a successful result posts changed, which makes the screen search again.
 */
package com.alneria.module.search

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.common.data.bean.AhzyGlobalLiveData
import com.zalveren.alneria.data.bean.FileListRes
import com.zalveren.alneria.data.bean.HomeFileListBean
import com.zalveren.alneria.data.bean.TokenResponse
import com.zalveren.alneria.data.net.HttpOuterResult
import com.zalveren.alneria.data.net.MyApi
import logging.LogHelper
import toast.ToastHelper

class SearchResultViewModel(app: Application, override val api: MyApi) : BaseViewModel(app), DownloadState {

    /**
     * The last page requested. A refresh resets it to pageNum, and a load-more adds one to it.
     */
    var page = 1
    var pageSize = 10
    /**
     * The list the activity's adapter shows; the adapter holds this same list object.
     */
    val resultList = ArrayList<HomeFileListBean>()
    val resultLiveData = MutableLiveData<Boolean>()
    /**
     * A folder's contents, which the activity copies into resultList when listLoaded fires.
     */
    val files = ArrayList<HomeFileListBean>()
    val listLoaded = MutableLiveData<Boolean>()
    val changed = MutableLiveData<Boolean>()
    override val progressLiveData = MutableLiveData<Int>()
    override val downloadingLiveData = MutableLiveData<Boolean>()
    override val downloadCompleteLiveData = MutableLiveData<Boolean>()
    override val downloadFailed = MutableLiveData<Boolean>()
    override val tokenReady = MutableLiveData<Boolean>()
    override var tokenResponse: TokenResponse? = null

    fun search(keyword: String, pageNum: Int, isRefresh: Boolean, pageSize: Int) {
        // A refresh starts again at pageNum and empties the shown list, while a load-more moves
        // on, so page 1 becomes 2.
        if (isRefresh) {
            page = pageNum
            resultList.clear()
        } else {
            page++
        }
        this.pageSize = pageSize
        // The user id is read again on every search; a null user gives the text "null".
        val userId = AhzyGlobalLiveData.oAhzyUserLiveData.value?.id.toString()
        showLoading()
        val job = execute(SearchFileListFetcher(this, keyword, userId, "", "", ""))
        // SearchResultListLoader applies the fetched result to this view model.
        job.onSuccess { SearchResultListLoader(this@SearchResultViewModel).load(it as HttpOuterResult<FileListRes>?) }
        job.onError { SearchSpaceErrorLogger(this@SearchResultViewModel).onError(it) }
    }

    fun openFolder(folderId: String) {
        showLoading()
        val job = execute { fetchFileList(this@SearchResultViewModel, folderId, "", "", "") }
        // handleFileListResult applies the folder listing to this view model.
        job.onSuccess { handleFileListResult(this@SearchResultViewModel, it) }
        job.onError(FreeSpaceErrorHandler(this))
    }

    fun collect(fileId: String, userId: String) {
        val job = execute { CollectFileCoroutine(this@SearchResultViewModel, fileId, userId).collect() }
        job.onSuccess {
            val result = it as HttpOuterResult<*>?
            ToastHelper.post { ToastHelper.show(if (result?.code == 200) "收藏成功" else result?.msg ?: "收藏失败") }
        }
        job.onError { SearchSpaceErrorLogging().onError(it) }
    }

    /**
     * Only the token step runs here. The activity's tokenReady observer then calls downloadFile
     * for currentFile.
     */
    fun prepareDownload() = fetchDownloadToken()

}

suspend fun SearchResultViewModel.removeFiles(
    userId: String, ids: ArrayList<String>, nameSort: String, timeSorts: String, sizeSort: String
): Any? = api.doRemoveFile(userId, ids, nameSort, timeSorts, sizeSort, "1", "10")

suspend fun SearchResultViewModel.removeFolders(
    userId: String, ids: ArrayList<String>, nameSort: String, timeSorts: String, sizeSort: String
): Any? = api.doRemoveFolder(userId, ids, nameSort, timeSorts, sizeSort, "1", "10")

fun SearchResultViewModel.handleRemoveFileResult(result: Any?) {
    // Code 200 posts changed. A null result or any other code shows the server message, falling
    // back to the generic delete failure text.
    if ((result as HttpOuterResult<*>?)?.code == 200) {
        changed.postValue(true)
    } else {
        ToastHelper.post { ToastHelper.show(result?.msg ?: "删除失败") }
    }
}

/**
 * Folder removal results are handled exactly like file removal results.
 */
fun SearchResultViewModel.handleRemoveFolderResult(result: Any?) = handleRemoveFileResult(result)

fun SearchResultViewModel.logRemoveFileError() {
    LogHelper.error("delete file error")
}

fun SearchResultViewModel.logRemoveFolderError() {
    LogHelper.error("delete folder error")
}
