/*
 * Result hook for file renames in CollectFileListViewModel.
 */
package com.zalveren.alneria.module.collect

import com.zalveren.alneria.data.net.HttpOuterResult
import toast.ToastHelper

suspend fun RenameFileResultHandler(
    viewModel: CollectFileListViewModel,
    result: HttpOuterResult<Any>?
) {
    // Only code 200 counts as success; a null result takes the toast path.
    if (result != null && result.code == 200) {
        // The collect activity observes this and reloads the list for its user.
        viewModel.actionSuccess.postValue(true)
    } else {
        ToastHelper.post { ToastHelper.show(result?.msg ?: "重命名失败") }
    }
}
