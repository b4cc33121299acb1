/*
 * Turns OSS upload byte counts into a whole percent. It posts that percent and a change flag to
 * the given view model from the SDK's worker thread.
 */
package com.zalveren.alneria.module.middle_page

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest

/**
 * Reports upload progress to the MiddlePageViewModel it is given.
 */
class UploadProgressCallback(private val model: MiddlePageViewModel) : OSSProgressCallback<PutObjectRequest> {

    override fun onProgress(request: PutObjectRequest, currentSize: Long, totalSize: Long) {
        // Float division keeps the fraction: 512 of 2048 gives 25.
        val progress = (currentSize / totalSize.toFloat() * 100).toInt()
        // The value is posted before the flag, so an observer of uploadProgressChanged can read
        // the new percent.
        model.uploadProgress.postValue(progress)
        model.uploadProgressChanged.postValue(true)
    }
}
