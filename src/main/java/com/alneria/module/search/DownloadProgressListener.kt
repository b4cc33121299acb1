package com.alneria.module.search

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.model.GetObjectRequest
import com.permissionx.guolindev.request.InvisibleFragment
import logging.LogHelper

/**
 * target's type depends on the callback used: SearchResultViewModel for progress,
 * InvisibleFragment for activity results.
 */
class DownloadProgressListener(val target: Any):
    OSSProgressCallback<GetObjectRequest>, ActivityResultCallback<ActivityResult>{
    override fun onProgress(request: GetObjectRequest?, currentSize: Long, totalSize: Long) {
        val viewModel: SearchResultViewModel = target as SearchResultViewModel
        // Percent truncated toward zero: 512 of 1024 gives 50 and 1023 of 1024 gives 99, so 100
        // needs currentSize equal to totalSize.
        val progress = (currentSize.toFloat() / totalSize * 100).toInt()
        LogHelper.log("下载进度：$progress")
        viewModel.progressLiveData.postValue(progress)
        if(progress == 100){
            viewModel.downloadCompleteLiveData.postValue(true)
        }

        // Posted on every progress tick, including the final one.
        viewModel.downloadingLiveData.postValue(true)
    }
    override fun onActivityResult(result: ActivityResult) {
        val invisibleFragment: InvisibleFragment = target as InvisibleFragment
        invisibleFragment.c(com.permissionx.guolindev.request.g_2(invisibleFragment))
    }

}
