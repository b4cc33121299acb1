/*
 * Forwards the folder id and the three sort strings unchanged to the view model's api and returns
 * the raw result without checking its code.
 */
package com.alneria.module.search

import com.zalveren.alneria.data.net.HttpOuterResult

/**
 * 获取文件列表 (API call)
 */
suspend fun fetchFileList(
    viewModel: SearchResultViewModel,
    folderId: String,
    nameSort: String,
    timeSorts: String,
    sizeSort: String
): HttpOuterResult<*> {
    val api = viewModel.api
    return api.getCurrentFileList(folderId, nameSort, timeSorts, sizeSort)
}
