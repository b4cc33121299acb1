/*
 * Handles a file-list response by hiding loading, then on code 200 replacing the view model's list
 * and notifying observers.
 */
package com.zalveren.alneria.module.filelist

import com.zalveren.alneria.data.bean.HomeFileListBean
import com.zalveren.alneria.data.net.HttpOuterResult

/**
 * 获取文件列表成功回调
 */
class FileListLoadSuccessHandler(
    private val model: DiskFileListViewModel
) {

    suspend operator fun invoke(outer: HttpOuterResult<List<HomeFileListBean>>?) {

        model.hideLoading()

            if (outer != null) {
                // A null result or any other code leaves the list unchanged and posts nothing,
                // though loading is still hidden.
                if (outer.code == 200 ){
                    model.fileList.clear()
                    // Null data still clears the list.
                    outer.data?.let { model.fileList.addAll(it) }

                    model.fileListLoaded.postValue(true)
                }
            }

    }

}
