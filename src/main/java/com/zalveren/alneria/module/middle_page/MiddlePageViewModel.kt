/*
 * Holds the state of the middle file page and runs its requests: folder listing, browse records,
 * folder creation, upload checks, and OSS upload and download with temporary credentials from the
 * server. Results reach the fragment only through the MutableLiveData flags. The flags carry no
 * payload, so observers read fileList or the progress fields. fileList is emptied and refilled in
 * place, so an adapter holding the same list shows new contents once fileListLoaded fires.
 * Downloads need two steps: prepareDownload stores tokenResponse, then downloadFile uses it.
 */
package com.zalveren.alneria.module.middle_page

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.GetObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.zalveren.alneria.data.bean.HomeFileListBean
import com.zalveren.alneria.data.bean.TokenResponse
import com.zalveren.alneria.data.bean.UploadFileBean
import com.zalveren.alneria.data.net.MyApi
import com.zalveren.alneria.module.base.MYBaseViewModel
import com.zalveren.alneria.module.home_page.HomePageViewModel
import event.MessageEvent
import org.greenrobot.eventbus.EventBus
import toast.ToastHelper

class MiddlePageViewModel(app: Application, val api: MyApi) : MYBaseViewModel(app) {

    /**
     * The reference never changes, so adapters built on this list stay valid across reloads.
     */
    val fileList = ArrayList<HomeFileListBean>()
    val fileListLoaded = MutableLiveData<Boolean>()
    val renameSuccessEvent = MutableLiveData<Boolean>()
    val moveSuccess = MutableLiveData<Boolean>()
    val deleteSuccess = MutableLiveData<Boolean>()
    val collectSuccess = MutableLiveData<Boolean>()

    val addFileSuccess = MutableLiveData<Boolean>()
    val uploadSuccess = MutableLiveData<Boolean>()
    // true while an upload runs; only a stored object sets it back to false
    val uploading = MutableLiveData<Boolean>()
    /**
     * Percent values from 0 to 100, set by UploadProgressCallback. uploadProgressChanged is posted
     * after each value.
     */
    val uploadProgress = MutableLiveData<Int>()
    val uploadProgressChanged = MutableLiveData<Boolean>()

    /**
     * Written only by prepareDownload on a 200 reply.
     */
    var tokenResponse: TokenResponse? = null
    val downloadTokenReady = MutableLiveData<Boolean>()
    val downloadProgress = MutableLiveData<Int>()
    val downloadProgressChanged = MutableLiveData<Boolean>()
    /**
     * Posted both when progress reaches 100 and when token fetching fails, so it signals "download
     * over", not success.
     */
    val downloadFinished = MutableLiveData<Boolean>()

    // 根目录：按用户查询，文件夹在前，文件在最后一项的 appNetFiles 中
    fun getUserFiles(userId: String, sortType: String) {
        // The three sortOf entries are passed as the name, date and size order arguments, in that
        // order.
        val sort = HomePageViewModel.sortOf(sortType)
        execute { api.getFolderList("0", userId, sort[0], sort[1], sort[2]) }
            .onSuccess {
                hideLoading()
                // On a non-200 reply the loading indicator is still hidden, but the list and the
                // flag stay as they were, so the old contents remain.
                if (it.code == 200) {
                    fileList.clear()
                    // A bean with appNetFiles adds its files instead of itself. Others are added
                    // as they are. For example, [folderA, folderB, holder{appNetFiles=[f1, f2]}]
                    // becomes [folderA, folderB, f1, f2].
                    it.data?.forEach { bean -> bean.appNetFiles?.let { files -> fileList.addAll(files) } ?: fileList.add(bean) }
                    fileListLoaded.postValue(true)
                }
            }
            .onError { FileListLoadErrorHandler(this@MiddlePageViewModel).handle(it) }
    }

    fun getFolderFiles(folderId: String, sortType: String) {
        val sort = HomePageViewModel.sortOf(sortType)
        // Failures share the root listing's handler, so the loading indicator is hidden either
        // way.
        execute { FileListFetcher(this@MiddlePageViewModel, folderId, sort[0], sort[1], sort[2]).fetch() }
            .onSuccess { FileListResultHandler(this@MiddlePageViewModel).handle(it) }
            .onError { FileListLoadErrorHandler(this@MiddlePageViewModel).handle(it) }
    }

    // 记录浏览
    fun recordFileScan(userId: String, fileId: String) {
        // Only failures are handled, by logging them. The reply is otherwise ignored.
        execute { api.doScanFile(fileId, userId) }
            .onError { RequestErrorLogger().log(it) }
    }

    fun makeFolder(folderName: String, parentFolderId: String, userId: String, sortType: String) {
        val sort = HomePageViewModel.sortOf(sortType)
        execute { CreateFolderCoroutine(this@MiddlePageViewModel, folderName, parentFolderId, userId, sort[0], sort[1], sort[2]).createFolder() }
            .onSuccess {
                if (it.code == 200) {
                    // Success is announced on the default EventBus rather than through a LiveData
                    // flag.
                    EventBus.getDefault().post(MessageEvent())
                } else {
                    ToastHelper.show(it.msg ?: "新建文件夹失败")
                }
            }
            .onError { RequestErrorLogger().log(it) }
    }

    fun addFileRecord(userId: String, filePath: String, fileBean: List<UploadFileBean>, sortType: String) {
        val sort = HomePageViewModel.sortOf(sortType)
        execute { api.doCheckUploadFile(userId, filePath, fileBean, sort[0], sort[1], sort[2], "1", "10") }
            .onSuccess {
                // Both the outer code and the inner data code must be 200. The toast text falls
                // back from the inner message, to the outer msg, to the fixed text.
                if (it.code == 200 && it.data?.code == 200) {
                    addFileSuccess.postValue(true)
                } else {
                    ToastHelper.show(it.data?.message ?: it.msg ?: "空间不足")
                }
            }
            .onError { ToastHelper.post(UploadFailureToast) }
    }

    fun uploadToOss(context: Context, localFilePath: String, currentPath: String, userId: String, fileName: String) {
        // setValue runs synchronously, so this method must be called on the main thread.
        uploading.value = true
        execute { FetchOssTokenCoroutine(this@MiddlePageViewModel).fetchOssToken() }
            .onSuccess {
                val data = it.data
                // A missing payload is treated the same as a failed code.
                if (it.code != 200 || data == null) {
                    uploadFailed()
                    return@onSuccess
                }
                val provider = OSSStsTokenCredentialProvider(data.accessKeyId, data.accessKeySecret, data.securityToken)
                // A new client is built for each upload on the application context, so it holds no
                // reference to the calling screen.
                val oss = OSSClient(context.applicationContext, MyApi.ossEndpoint, provider)
                // The key joins currentPath and fileName with nothing between them: "docs/" and
                // "a.txt" give "docs/a.txt".
                val put = PutObjectRequest(HomePageViewModel.ossBucket, "$currentPath$fileName", localFilePath)
                put.progressCallback = UploadProgressCallback(this@MiddlePageViewModel)
                // OSS calls back off the main thread, which is why every flag here uses postValue.
                oss.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                    override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                        uploading.postValue(false)
                        uploadSuccess.postValue(true)
                    }

                    override fun onFailure(request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
                        clientException?.printStackTrace()
                        uploadFailed()
                    }
                })
            }
            .onError { uploadFailed() }
    }

    // 上传结束，关闭进度弹窗
    private fun uploadFailed() {
        // Failure also posts uploadSuccess, so observers treat that flag as "upload ended" and
        // learn of the failure only from the toast.
        uploadSuccess.postValue(true)
        ToastHelper.post(UploadFailureToast)
    }

    // 获取下载用的临时凭证
    fun prepareDownload() {
        execute { FetchOssTokenCoroutine(this@MiddlePageViewModel).fetchOssToken() }
            .onSuccess {
                // The credentials stay in tokenResponse, and downloadTokenReady tells the UI to
                // call downloadFile with them.
                if (it.code == 200) {
                    tokenResponse = it.data
                    downloadTokenReady.postValue(true)
                } else {
                    downloadFailed()
                }
            }
            .onError { downloadFailed() }
    }

    private fun downloadFailed() {
        downloadFinished.postValue(true)
        ToastHelper.post(DownloadFailureToast)
    }

    /**
     * Credentials come in as a parameter; the tokenResponse field is not read here.
     */
    fun downloadFile(context: Context, tokenResponse: TokenResponse, objectKey: String, fileName: String) {
        val provider = OSSStsTokenCredentialProvider(
            tokenResponse.accessKeyId,
            tokenResponse.accessKeySecret,
            tokenResponse.securityToken
        )
        val oss = OSSClient(context.applicationContext, MyApi.ossEndpoint, provider)
        val get = GetObjectRequest(HomePageViewModel.ossBucket, objectKey)
        get.setProgressListener { _, currentSize, totalSize ->
            val progress = (currentSize / totalSize.toFloat() * 100).toInt()
            downloadProgress.postValue(progress)
            downloadProgressChanged.postValue(true)
            // This flag comes from the progress listener as soon as progress reaches 100. It does
            // not depend on the completion callback.
            if (progress >= 100) {
                downloadFinished.postValue(true)
            }
        }
        // FileDownloadCallback is given the target file name and this view model.
        oss.asyncGetObject(get, FileDownloadCallback(fileName, this))
    }
}
