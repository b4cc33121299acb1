/*
 * Reports upload progress to the home page view model as a whole percentage, followed by a change
 * signal.
 */
package com.zalveren.alneria.module.collect

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.zalveren.alneria.module.home_page.HomePageViewModel

class UploadProgressListener(
    private val viewModel: HomePageViewModel,
    kind: Int
) : OSSProgressCallback<PutObjectRequest> {
    override fun onProgress(request: PutObjectRequest?, currentSize: Long, totalSize: Long) {
        // Bytes become a percentage truncated toward zero: 250 of 1000 gives 25, and 999 of 1000
        // gives 99.
        viewModel.uploadProgress.postValue((currentSize.toFloat() / totalSize * 100).toInt())
        viewModel.uploadProgressChanged.postValue(true)
    }
}
