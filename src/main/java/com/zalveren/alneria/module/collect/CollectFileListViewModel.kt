/*
 * Holds the collect screen's list and runs its server actions. Each action reports back through
 * live data that the activity observes, and actionSuccess means the list should be reloaded. The
 * class also implements DownloadState, so the shared download code can post token, progress,
 * completion and failure events here.
 */
package com.zalveren.alneria.module.collect

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.alneria.module.search.DownloadState
import com.alneria.module.search.fetchDownloadToken
import com.welsalia.base.arch.BaseViewModel
import com.zalveren.alneria.data.bean.HomeFileListBean
import com.zalveren.alneria.data.bean.TokenResponse
import com.zalveren.alneria.data.net.MyApi
import toast.ToastHelper

class CollectFileListViewModel(app: Application, override val api: MyApi) : BaseViewModel(app), DownloadState {

    val collectList = ArrayList<HomeFileListBean>()
    val collectListLoaded = MutableLiveData<Boolean>()
    val actionSuccess = MutableLiveData<Boolean>()
    override val progressLiveData = MutableLiveData<Int>()
    override val downloadingLiveData = MutableLiveData<Boolean>()
    override val downloadCompleteLiveData = MutableLiveData<Boolean>()
    override val downloadFailed = MutableLiveData<Boolean>()
    override val tokenReady = MutableLiveData<Boolean>()
    override var tokenResponse: TokenResponse? = null

    fun loadCollectList(userId: String) {
        // Cleared before the request starts, so the list stays empty until the result arrives.
        collectList.clear()
        val job = execute { api.getCollectList(userId, "", "", "") }
        job.onSuccess(CollectListResultHandler(this))
        job.onError(CollectErrorLogger())
    }

    fun unCollect(fileId: String, userId: String) {
        val job = execute { UnCollectFileRequest(this@CollectFileListViewModel, fileId, userId) }
        job.onSuccess {
            // Code 200 posts actionSuccess; any other code shows the server message, or a fallback
            // text if there is none.
            if (it.code == 200) {
                actionSuccess.postValue(true)
            } else {
                ToastHelper.post { ToastHelper.show(it.msg ?: "取消收藏失败") }
            }
        }
        job.onError { UnCollectErrorHandler(it) }
    }

    fun rename(bean: HomeFileListBean, name: String, userId: String) {
        // Folders are marked by isFolder "1" and use the folder request; anything else goes to the
        // file rename call.
        if (bean.isFolder == "1") {
            val job = execute { RenameFolderRequest(this@CollectFileListViewModel, bean.id!!, name, userId, "", "", "") }
            job.onSuccess { RenameFolderResultHandler(this@CollectFileListViewModel, it) }
            job.onError { RenameErrorHandler(it) }
        } else {
            val job = execute { api.doRenameFile(bean.id!!, name, userId, "", "", "", "1", "10") }
            job.onSuccess { RenameFileResultHandler(this@CollectFileListViewModel, it) }
            job.onError { RenameErrorHandler(it) }
        }
    }

    /**
     * The activity's tokenReady observer picks up the result and downloads downloadFileBean.
     */
    fun prepareDownload() = fetchDownloadToken()
}
