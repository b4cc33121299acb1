package com.zalveren.alneria.module.home_page

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest

class UploadProgressListener(private val viewModel: HomePageViewModel, private val type: Int) :
    OSSProgressCallback<PutObjectRequest> {
    override fun onProgress(request: PutObjectRequest?, currentSize: Long, totalSize: Long) {
        viewModel.uploadProgress.postValue((currentSize / totalSize.toFloat() * 100).toInt())
        viewModel.uploadProgressChanged.postValue(true)
    }
}
