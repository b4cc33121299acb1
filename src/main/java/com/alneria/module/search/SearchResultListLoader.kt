/*
 * Appends a successful page of search results to the view model's list and notifies observers.
 */
package com.alneria.module.search

import com.zalveren.alneria.data.bean.FileListRes
import com.zalveren.alneria.data.net.HttpOuterResult

class SearchResultListLoader(private val viewModel: SearchResultViewModel) {

    // 执行挂起的处理
    suspend fun load(result: HttpOuterResult<FileListRes>?) {
        // Loading is hidden before the code check, so failed responses also clear the indicator.
        viewModel.hideLoading()
        if (result?.code == 200) {
            // Results are appended, never cleared, here; null content adds nothing but still posts
            // true.
            result.data!!.content?.let { viewModel.resultList.addAll(it) }
            viewModel.resultLiveData.postValue(true)
        }
    }

}
