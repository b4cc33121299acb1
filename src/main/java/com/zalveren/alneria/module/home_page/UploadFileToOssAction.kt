/*
 * Uploads a local file to an OSS bucket once a temporary STS token response arrives. With code
 * 200, the response's key id, secret and security token build a credential provider and an
 * OSSClient. An asynchronous put then starts, with progress going to UploadProgressListener and
 * completion going to OssUploadCallback. Any other response, including null, marks the upload
 * finished and posts a failure toast. State changes go through postValue, which may be called from
 * any thread.
 */
package com.zalveren.alneria.module.home_page

import android.content.Context
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.zalveren.alneria.data.bean.TokenResponse
import com.zalveren.alneria.data.net.HttpOuterResult
import com.zalveren.alneria.data.net.MyApi
import com.zalveren.alneria.module.collect.UploadProgressListener
import kotlinx.coroutines.CoroutineScope
import logging.LogHelper
import toast.ToastHelper

class UploadFileToOssAction(
    private val context: Context,
    private val parentPath: String,
    private val fileName: String,
    private val filePath: String,
    private val viewModel: HomePageViewModel
) : suspend (CoroutineScope, HttpOuterResult<TokenResponse>?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, result: HttpOuterResult<TokenResponse>?) {
        if (result?.code == 200) {
            // A 200 response with null data throws here through the !! operator.
            val data = result.data!!
            val credentialProvider = OSSStsTokenCredentialProvider(
                data.accessKeyId,
                data.accessKeySecret,
                data.securityToken
            )

            ClientConfiguration()
            // The client gets the application context, so it keeps no reference to a shorter-lived
            // context.
            val oss = OSSClient(
                context.applicationContext, MyApi.ossEndpoint,
                credentialProvider
            )

            // The object key joins parentPath and fileName with nothing between them, so
            // parentPath must carry its own trailing separator; for example, "docs/" and "a.txt"
            // give "docs/a.txt".
            val put = PutObjectRequest(HomePageViewModel.ossBucket, "$parentPath$fileName", filePath)
            //设置上传进度回调
            put.progressCallback = UploadProgressListener(viewModel, 1)
            //开始异步上传
            oss.asyncPutObject(put, OssUploadCallback(viewModel))
        } else {
            viewModel.uploadFinished.postValue(true)
            ToastHelper.post(uploadFailedToast)
            // The message is logged only when a response exists, so a null result posts the toast
            // without a log line.
            result?.let {
                LogHelper.log("get OSS token failed ==>>${it.msg}")
            }
        }

    }

    private class OssUploadCallback(private val viewModel: HomePageViewModel) :
        OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
        override fun onFailure(
            request: PutObjectRequest?,
            clientException: ClientException?,
            serviceException: ServiceException?
        ) {
            clientException?.printStackTrace()
            viewModel.uploadFinished.postValue(true)
            ToastHelper.post(uploadFailedToast)
        }

        override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult) {
            LogHelper.log("上传成功，请求返回id${result.requestId}")
            // On success, uploading goes false before uploadFinished goes true, while the failure
            // path above sets only uploadFinished.
            viewModel.uploading.postValue(false)
            viewModel.uploadFinished.postValue(true)
        }
    }

    companion object {
        private val uploadFailedToast = UploadFailedAction()
    }

    private class UploadFailedAction : () -> Unit {
        override fun invoke() {
            ToastHelper.show("上传失败")
        }
    }
}
