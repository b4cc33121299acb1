/*
 * Applies a file-list response to the view model once loading ends.
 */
package com.zalveren.alneria.module.filelist

import com.zalveren.alneria.data.bean.HomeFileListBean
import com.zalveren.alneria.data.net.HttpOuterResult

suspend fun DiskFileListViewModel.handleFileListResult(result: HttpOuterResult<MutableList<HomeFileListBean>>?) {
    hideLoading()
    // A null result or any non-200 code leaves fileList untouched and posts nothing. A 200 result
    // with null data still clears the list and posts true.
    if (result != null && result.code == 200) {
        fileList.clear()
        result.data?.let { fileList.addAll(it) }
        fileListLoaded.postValue(true)
    }
}
