/*
 * Forwards a suspend request to collect one file for one user to the view model's api and returns
 * its result.
 */
package com.alneria.module.search

class CollectFileCoroutine(private val viewModel: SearchResultViewModel, private val fileId: String, private val userId: String) {

    // 执行挂起的处理
    suspend fun collect(): Any {
        return viewModel.api.doCollectFile(fileId, userId)
    }

}
