/*
 * Downloads one file from OSS in two steps. First, fetchDownloadToken gets temporary STS
 * credentials from the API and posts tokenReady. Then downloadFile uses those credentials to fetch
 * an object asynchronously, passing this state to the progress listener and to the result
 * callback. Both functions are extensions, so any view model that implements DownloadState gets
 * them, and its LiveData fields are how the screen follows the download.
 */
package com.alneria.module.search

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.GetObjectRequest
import com.welsalia.base.arch.BaseViewModel
import com.zalveren.alneria.data.bean.TokenResponse
import com.zalveren.alneria.data.net.HttpOuterResult
import com.zalveren.alneria.data.net.MyApi
import com.zalveren.alneria.module.home_page.HomePageViewModel
import toast.ToastHelper

/**
 * A view model that downloads one file from OSS: the token comes first, then the screen calls
 * downloadFile with the object key of the file it keeps.
 */
interface DownloadState {
    val api: MyApi
    var tokenResponse: TokenResponse?
    val tokenReady: MutableLiveData<Boolean>
    val progressLiveData: MutableLiveData<Int>
    val downloadingLiveData: MutableLiveData<Boolean>
    val downloadCompleteLiveData: MutableLiveData<Boolean>
    val downloadFailed: MutableLiveData<Boolean>
}

/**
 * The two bounds are both needed: execute comes from BaseViewModel, and the token and LiveData
 * fields come from DownloadState.
 */
fun <T> T.fetchDownloadToken() where T : BaseViewModel, T : DownloadState {
    val job = execute { api.getOssToken() }
    job.onSuccess {
        val result = it as HttpOuterResult<TokenResponse>?
        if (result?.code == 200) {
            tokenResponse = result.data
            tokenReady.postValue(true)
        } else {
            downloadFailed.postValue(true)
            ToastHelper.post { ToastHelper.show(ErrorMessages.downloadFailed) }
        }
    }
    job.onError {
        // A thrown error also marks the download as failed, so the screen can close its progress
        // dialog.
        downloadFailed.postValue(true)
        SearchSpaceErrorLogging().onError(it)
    }
}

fun DownloadState.downloadFile(context: Context, objectKey: String, fileName: String) {
    // Without a stored token the call returns silently, so fetchDownloadToken must have succeeded
    // first.
    val token = tokenResponse ?: return
    val provider = OSSStsTokenCredentialProvider(token.accessKeyId, token.accessKeySecret, token.securityToken)
    // A new client is built for each download from the application context, so the client never
    // holds an activity.
    val oss = OSSClient(context.applicationContext, MyApi.ossEndpoint, provider)
    // The object key is the file's full path in the bucket. SearchResultActivity builds it as
    // filePath followed by name.
    val request = GetObjectRequest(HomePageViewModel.ossBucket, objectKey)
    request.setProgressListener(DownloadProgressListener(this))
    oss.asyncGetObject(request, FileDownloadCallback(fileName, this))
}
