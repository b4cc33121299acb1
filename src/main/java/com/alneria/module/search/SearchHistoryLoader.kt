/*
 * Replaces the view model's history list with a successful response and signals observers through
 * LiveData.
 */
package com.alneria.module.search

import com.zalveren.alneria.data.bean.HomeFileListBean
import com.zalveren.alneria.data.net.HttpOuterResult

class SearchHistoryLoader(private val viewModel: SearchFileViewModel) {

    // 执行挂起的处理
    suspend fun load(result: HttpOuterResult<List<HomeFileListBean>>?) {
        // A null result or any code other than 200 leaves the list unchanged and posts nothing.
        if (result?.code == 200) {
            // Clearing first makes this a full replacement, not an append.
            viewModel.historyList.clear()
            viewModel.historyList.addAll(result.data!!)
            viewModel.resultLiveData.postValue(true)
        }
    }

}
