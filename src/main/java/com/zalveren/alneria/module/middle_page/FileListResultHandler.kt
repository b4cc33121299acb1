/*
 * Applies a file-list response to the view model. Loading is hidden for every response, but only a
 * non-null result with code 200 clears and refills fileList and posts fileListLoaded.
 */
package com.zalveren.alneria.module.middle_page

import com.zalveren.alneria.data.bean.HomeFileListBean
import com.zalveren.alneria.data.net.HttpOuterResult

class FileListResultHandler(private val viewModel: MiddlePageViewModel) {
    suspend fun handle(result: HttpOuterResult<HomeFileListBean>?) {
        viewModel.hideLoading()
        if (result != null && result.code == 200) {
            viewModel.fileList.clear()
            // data must be non-null when code is 200, or this throws. children are added before
            // appNetFiles, and either list is skipped when null.
            result.data!!.children?.let { viewModel.fileList.addAll(it) }
            result.data!!.appNetFiles?.let { viewModel.fileList.addAll(it) }
            viewModel.fileListLoaded.postValue(true)
        }
    }
}
