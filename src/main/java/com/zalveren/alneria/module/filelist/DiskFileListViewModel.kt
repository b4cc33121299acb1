/*
 * Backs the disk file list screen. It loads a recent list through the api, renames entries and
 * requests a download token, and reports results through LiveData. loadFiles first calls
 * showLoading. It then fetches either the recent scan list or the file list, which it filters by
 * extension, and hands the result to the success and error handlers. The DownloadState members
 * hold download progress and the token. prepareDownload only forwards to fetchDownloadToken.
 */
package com.zalveren.alneria.module.filelist

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.alneria.module.search.DownloadState
import com.alneria.module.search.fetchDownloadToken
import com.welsalia.base.arch.BaseViewModel
import com.zalveren.alneria.data.bean.HomeFileListBean
import com.zalveren.alneria.data.bean.TokenResponse
import com.zalveren.alneria.data.net.MyApi
import toast.ToastHelper

class DiskFileListViewModel(app: Application, override val api: MyApi) : BaseViewModel(app), DownloadState {

    val fileList = ArrayList<HomeFileListBean>()
    val fileListLoaded = MutableLiveData<Boolean>()
    /**
     * Posted true after a rename returns code 200, so observers can reload the list.
     */
    val changed = MutableLiveData<Boolean>()
    override val progressLiveData = MutableLiveData<Int>()
    override val downloadingLiveData = MutableLiveData<Boolean>()
    override val downloadCompleteLiveData = MutableLiveData<Boolean>()
    override val downloadFailed = MutableLiveData<Boolean>()
    override val tokenReady = MutableLiveData<Boolean>()
    override var tokenResponse: TokenResponse? = null

    /**
     * type 6 lists the recent scans, 7 the recent uploads; 1 video, 2 music, 3 image and 4
     * documents list the recent uploads of that kind.
     */
    fun loadFiles(type: Int, userId: String) {
        showLoading()
        if (type == 6) {
            // Type 6 is the only path that reads the scan list, and that list is never filtered by
            // extension.
            val job = execute { api.getRecentScanList(userId, "", "", "") }
            job.onSuccess { FileListLoadSuccessHandler(this@DiskFileListViewModel)(it) }
            job.onError { FileListLoadErrorHandler(this@DiskFileListViewModel)(it) }
        } else {
            val job = execute {
                val result = fetchFileList(userId, "", "", "")
                // Type 7 keeps every entry, and other types keep only names ending in one of the
                // suffixes from matches. For example, type 2 keeps "song.mp3" and drops
                // "clip.mp4". A null data stays null through the safe calls.
                result.copy(data = result.data?.filter { type == 7 || matches(it, type) }?.toMutableList())
            }
            job.onSuccess { handleFileListResult(it) }
            job.onError { FileListLoadErrorHandler(this@DiskFileListViewModel)(it) }
        }
    }

    /**
     * Any type other than 1, 2 or 3 falls to the document suffixes, so type 4 and also an unknown
     * value such as 5 use them. endsWith is case-sensitive, so "A.PDF" does not match, and a null
     * name never matches.
     */
    private fun matches(bean: HomeFileListBean, type: Int): Boolean {
        val suffixes = when (type) {
            1 -> listOf(".mp4", ".avi", ".rmvb", ".mov")
            2 -> listOf(".mp3", ".wma", ".aac")
            3 -> listOf(".jpg", ".png", ".jpeg", ".img")
            else -> listOf(".doc", ".docx", ".xls", ".xlsx", ".pdf", ".ppt", ".pptx")
        }
        return suffixes.any { bean.name?.endsWith(it) == true }
    }

    fun rename(bean: HomeFileListBean, name: String, userId: String) {
        val job = execute {
            // isFolder "1" picks the folder endpoint, and any other value, null included, picks
            // the file endpoint. bean.id!! throws if the id is null.
            if (bean.isFolder == "1") api.doRenameFolder(bean.id!!, name, userId, "", "", "", "1", "10")
            else api.doRenameFile(bean.id!!, name, userId, "", "", "", "1", "10")
        }
        // Only code 200 counts as success. Any other code shows the server msg as a toast, or the
        // fallback text when msg is null.
        job.onSuccess {
            if (it.code == 200) changed.postValue(true)
            else ToastHelper.post { ToastHelper.show(it.msg ?: "重命名失败") }
        }
        job.onError { FileListLoadErrorHandler(this@DiskFileListViewModel)(it) }
    }

    fun prepareDownload() = fetchDownloadToken()
}
