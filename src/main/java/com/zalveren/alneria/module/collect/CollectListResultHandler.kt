/*
 * Network callback that appends a fetched collect list to the view model and signals that it has
 * loaded.
 */
package com.zalveren.alneria.module.collect

import com.zalveren.alneria.data.bean.HomeFileListBean
import com.zalveren.alneria.data.net.HttpOuterResult
import kotlinx.coroutines.CoroutineScope

class CollectListResultHandler(private val model: CollectFileListViewModel) : suspend (CoroutineScope, HttpOuterResult<MutableList<HomeFileListBean>>?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, result: HttpOuterResult<MutableList<HomeFileListBean>>?) {
        // A null or non-200 result adds nothing and posts no signal, while a 200 with null data
        // throws.
        if (result != null && result.code == 200) {
            model.collectList.addAll(result.data!!)
            model.collectListLoaded.postValue(true)
        }
    }
}
