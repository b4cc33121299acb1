package com.alneria.module.search

import android.content.Context
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.GetObjectRequest
import com.alibaba.sdk.android.oss.model.GetObjectResult
import com.zalveren.alneria.data.bean.TokenResponse

object OssFileDownload {
    fun start(
        context: Context,
        token: TokenResponse,
        objectKey: String,
        progress: OSSProgressCallback<GetObjectRequest>,
        callback: OSSCompletedCallback<GetObjectRequest, GetObjectResult>
    ) {
        val provider = OSSStsTokenCredentialProvider(token.accessKeyId, token.accessKeySecret, token.securityToken)
        val oss = OSSClient(context.applicationContext, OssSettings.endpoint, provider)
        val request = GetObjectRequest("example-upload-bucket", objectKey)
        request.setProgressListener(progress)
        oss.asyncGetObject(request, callback)
    }
}
