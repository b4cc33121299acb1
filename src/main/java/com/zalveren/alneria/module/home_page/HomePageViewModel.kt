/*
 * View model behind the home page. It loads the recent scan and upload lists, checks and uploads
 * files, and drives downloads from temporary OSS credentials. Requests go through execute with
 * onSuccess and onError handlers, and results reach the fragment through the LiveData fields. A
 * download takes two steps in order. First, prepareDownload stores the token in tokenResponse and
 * posts downloadTokenReady. Then downloadFile builds an OSS client from that token and fetches the
 * object, reporting progress through DownloadProgressListener and the result through
 * OssDownloadCallback. sortOf turns a sort label into the three sort arguments.
 */
package com.zalveren.alneria.module.home_page

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.GetObjectRequest
import com.welsalia.common.data.bean.GoodInfo
import com.zalveren.alneria.data.bean.HomeFileListBean
import com.zalveren.alneria.data.bean.TokenResponse
import com.zalveren.alneria.data.bean.UploadFileBean
import com.zalveren.alneria.data.net.MyApi
import com.zalveren.alneria.module.base.MYBaseViewModel
import toast.ToastHelper

class HomePageViewModel(app: Application, val api: MyApi) : MYBaseViewModel(app) {

    val homeFiles = ArrayList<HomeFileListBean>()
    val fileListLoaded = MutableLiveData<Boolean>()
    val renameSuccess = MutableLiveData<Boolean>()
    val requestSuccess = MutableLiveData<Boolean>()
    val collectSuccess = MutableLiveData<Boolean>()

    val uploadReady = MutableLiveData<Boolean>()
    val uploading = MutableLiveData<Boolean>()
    val uploadFinished = MutableLiveData<Boolean>()
    val uploadProgress = MutableLiveData<Int>()
    val uploadProgressChanged = MutableLiveData<Boolean>()

    /**
     * prepareDownload stores the token here on a 200 response. A failed fetch leaves the previous
     * value in place.
     */
    var tokenResponse: TokenResponse? = null
    val downloadTokenReady = MutableLiveData<Boolean>()
    val downloadProgress = MutableLiveData<Int>()
    val downloadProgressChanged = MutableLiveData<Boolean>()
    /**
     * Posted true by a failed token fetch and by the progress listener at 100 percent.
     */
    val dismissProgressDialog = MutableLiveData<Boolean>()

    val goodInfoList = MutableLiveData<List<GoodInfo>?>()

    // 最近浏览
    fun loadFileList(userId: String) {
        execute { fetchRecentScanList(userId, "", "", "") }
            .onSuccess { handleScanListResult(it) }
            .onError { handleFreeSpaceError(it) }
    }

    // 最近上传
    fun loadSourceFileList(userId: String) {
        execute { fetchRecentUploadList(userId, "", "", "") }
            .onSuccess { FileListResultHandler(this@HomePageViewModel)(it) }
            .onError { FreeSpaceErrorHandler(this@HomePageViewModel)(it) }
    }

    fun uploadListFile(userId: String, filePath: String, fileBean: List<UploadFileBean>, screenType: String) {
        // sort holds name, time and size in that order. For example, "更早" gives ["", "desc", ""].
        val sort = sortOf(screenType)
        execute(CheckUploadFileAction(this, userId, filePath, fileBean, sort[0], sort[1], sort[2]))
            .onSuccess(UploadCheckResultHandler(this))
            .onError { ToastHelper.post(UploadFailureToast) }
    }

    fun uploadFile(context: Context, filePath: String, parentPath: String, userId: String, fileName: String) {
        // This uses value, not postValue, so uploadFile has to be called on the main thread.
        uploading.value = true
        // Uses the same token coroutine as downloads. On success, UploadFileToOssAction uploads
        // with the token; on error, TokenFetchErrorHandler takes over.
        execute(FetchOssTokenCoroutine(this))
            .onSuccess(UploadFileToOssAction(context, parentPath, fileName, filePath, this))
            .onError(TokenFetchErrorHandler(this))
    }

    // 获取下载用的临时凭证
    fun prepareDownload() {
        execute(FetchOssTokenCoroutine(this))
            .onSuccess {
                // A null response counts as a failure, just like any code other than 200.
                if (it?.code == 200) {
                    tokenResponse = it.data
                    downloadTokenReady.postValue(true)
                } else {
                    // A failure closes the progress dialog that the click handler opened before
                    // the token request.
                    dismissProgressDialog.postValue(true)
                    ToastHelper.post(DownloadFailureToast)
                }
            }
            .onError {
                dismissProgressDialog.postValue(true)
                ToastHelper.post(DownloadFailureToast)
            }
    }

    fun downloadFile(context: Context, tokenResponse: TokenResponse, objectKey: String, fileName: String) {
        val provider = OSSStsTokenCredentialProvider(
            tokenResponse.accessKeyId,
            tokenResponse.accessKeySecret,
            tokenResponse.securityToken
        )
        // A new client is made for each download, on the application context, so it does not keep
        // the caller's activity.
        val oss = OSSClient(context.applicationContext, MyApi.ossEndpoint, provider)
        val get = GetObjectRequest(ossBucket, objectKey)
        get.setProgressListener(DownloadProgressListener(this))
        // This call is asynchronous and returns at once. Progress and the result arrive later
        // through the OSS callbacks.
        oss.asyncGetObject(get, OssDownloadCallback(fileName, this))
    }

    companion object {
        const val ossBucket = "example-upload-bucket"

        /**
         * The order is name, time, size, and a known label sets exactly one of them. For example,
         * "最大" gives ["", "", "asc"]. Any other label gives three empty strings.
         */
        fun sortOf(screenType: String): Array<String> = when (screenType) {
            "A-Z" -> arrayOf("asc", "", "")
            "Z-A" -> arrayOf("desc", "", "")
            "更新" -> arrayOf("", "asc", "")
            "更早" -> arrayOf("", "desc", "")
            "最大" -> arrayOf("", "", "asc")
            "最小" -> arrayOf("", "", "desc")
            else -> arrayOf("", "", "")
        }
    }
}
