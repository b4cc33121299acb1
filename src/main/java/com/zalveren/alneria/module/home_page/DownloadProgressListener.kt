/*
 * OSS progress callback for home page downloads. It turns bytes into a whole percent and posts it
 * with a changed flag. At 100 it asks the view to dismiss the progress dialog.
 */
package com.zalveren.alneria.module.home_page

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.model.GetObjectRequest

class DownloadProgressListener(private val viewModel: HomePageViewModel) : OSSProgressCallback<GetObjectRequest> {
    override fun onProgress(request: GetObjectRequest?, currentSize: Long, totalSize: Long) {
        // 512 of 2048 bytes gives 25, and toInt truncates, so 99.9 stays 99. A totalSize of 0
        // gives NaN, which becomes 0, or Infinity, which becomes Int.MAX_VALUE and triggers the
        // dismiss.
        val progress = (currentSize / totalSize.toFloat() * 100).toInt()
        viewModel.downloadProgress.postValue(progress)
        viewModel.downloadProgressChanged.postValue(true)
        if (progress >= 100) {
            viewModel.dismissProgressDialog.postValue(true)
        }
    }
}
