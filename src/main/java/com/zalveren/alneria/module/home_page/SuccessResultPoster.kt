/*
 * Success handler that posts true to requestSuccess only for a non-null result whose code is 200.
 * Any other result posts nothing.
 */
package com.zalveren.alneria.module.home_page

import com.zalveren.alneria.data.net.HttpOuterResult
import kotlinx.coroutines.CoroutineScope

class SuccessResultPoster(private val model: HomePageViewModel):
    suspend  (CoroutineScope, HttpOuterResult<*>?)->Unit{
    override suspend fun invoke(scope: CoroutineScope, it: HttpOuterResult<*>?) {
        if(it!=null) {
            if(it.code==200)
                model.requestSuccess.postValue(true)
        }
    }

}
