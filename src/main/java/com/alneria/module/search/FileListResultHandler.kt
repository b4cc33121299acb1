/*
 * Hides loading first, then on code 200 replaces files with the result's children followed by its
 * appNetFiles and posts listLoaded; any other result leaves files and listLoaded untouched.
 */
package com.alneria.module.search

import com.zalveren.alneria.data.bean.HomeFileListBean
import com.zalveren.alneria.data.net.HttpOuterResult

/**
 * Handle file list result from API call
 */
suspend fun handleFileListResult(viewModel: SearchResultViewModel, result: HttpOuterResult<*>?) {
    viewModel.hideLoading()
    if (result != null && result.code == 200) {
        viewModel.files.clear()

        val children = (result.data as HomeFileListBean).children
        children?.let { viewModel.files.addAll(it) }

        val appNetFiles = (result.data as HomeFileListBean).appNetFiles
        appNetFiles?.let { viewModel.files.addAll(it) }

        viewModel.listLoaded.postValue(true)
    }
}
