/*
 * Turns OSS download progress callbacks into whole-number percentages and posts them, with
 * downloading and completion flags, to the shared download state's LiveData.
 */
package com.alneria.module.search

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.model.GetObjectRequest
import logging.LogHelper

class DownloadProgressListener(val viewModel: DownloadState):
    OSSProgressCallback<GetObjectRequest>{
    override fun onProgress(request: GetObjectRequest?, currentSize: Long, totalSize: Long) {
        // The result is truncated, so 499 of 1000 bytes gives 49; a 0/0 call yields NaN, which
        // toInt maps to 0.
        val progress = (currentSize.toFloat() / totalSize * 100).toInt()
        LogHelper.log("下载进度：$progress")
        viewModel.progressLiveData.postValue(progress)
        // Completion is flagged only when the truncated percentage reaches exactly 100.
        if(progress == 100){
            viewModel.downloadCompleteLiveData.postValue(true)
        }

        viewModel.downloadingLiveData.postValue(true)
    }

}
