package com.zalveren.alneria.module.middle_page

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.permissionx.guolindev.request.InvisibleFragment
import com.permissionx.guolindev.request.e_2

/**
 * The host's type depends on the callback: InvisibleFragment for results, MiddlePageViewModel for
 * progress. Any other host throws ClassCastException.
 */
class MiddlePageCallbacks(private val host: Any) : OSSProgressCallback<PutObjectRequest>,
    ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        host as InvisibleFragment
        host.c(e_2(host))
    }

    override fun onProgress(request: PutObjectRequest, currentSize: Long, totalSize: Long) {
        val model = host as MiddlePageViewModel
        // Float division keeps the fraction: 512 of 2048 gives 25.
        val progress = (currentSize / totalSize.toFloat() * 100).toInt()
        model.uploadProgress.postValue(progress)
        model.isUploading.postValue(true)
    }
}
