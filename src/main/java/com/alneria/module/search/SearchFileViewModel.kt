/*
 * Loads a user's search history: loadHistory runs a SearchHistoryFetcher through the base class's
 * execute, converts the returned entries to HomeFileListBean, hands the rebuilt result to
 * SearchHistoryLoader, and passes failures to FreeSpaceErrorLogger.
 */
package com.alneria.module.search

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welsalia.base.arch.BaseViewModel
import com.zalveren.alneria.data.bean.HomeFileListBean
import com.zalveren.alneria.data.net.HttpOuterResult
import com.zalveren.alneria.data.net.MyApi

class SearchFileViewModel(app: Application, val api: MyApi) : BaseViewModel(app) {

    val historyList = ArrayList<HomeFileListBean>()
    val resultLiveData = MutableLiveData<Boolean>()
    val deleteResult = MutableLiveData<Boolean>()

    fun loadHistory(userId: String) {
        val job = execute(SearchHistoryFetcher(this, userId))
        job.onSuccess {
            // History entries may come as bare keywords; each becomes an entry with that name.
            val result = it as HttpOuterResult<List<Any>>?
            val entries = result?.data?.map { e -> e as? HomeFileListBean ?: HomeFileListBean(name = e.toString()) }
            // The rebuilt result keeps the original code and message but carries the converted
            // entries; a null result stays null, and null data gives null entries.
            SearchHistoryLoader(this@SearchFileViewModel).load(result?.let { r -> HttpOuterResult(r.code, r.msg, entries) })
        }
        job.onError(FreeSpaceErrorLogger())
    }
}
