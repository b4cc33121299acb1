/*
 * Holds a folder id and three sort strings. When fetch is called from a coroutine, it forwards
 * them unchanged to viewModel.api.getCurrentFileList and returns that call's possibly null result.
 */
package com.zalveren.alneria.module.middle_page

import com.zalveren.alneria.data.bean.HomeFileListBean
import com.zalveren.alneria.data.net.HttpOuterResult

class FileListFetcher(
    private val viewModel: MiddlePageViewModel,
    private val folderId: String,
    private val nameSort: String,
    private val timeSorts: String,
    private val sizeSort: String
) {
    suspend fun fetch(): HttpOuterResult<HomeFileListBean>? {
        return viewModel.api.getCurrentFileList(folderId, nameSort, timeSorts, sizeSort)
    }
}
