/*
 * Stores a successful account space reply and raises the loaded flag that MineFragment observes.
 */
package com.zalveren.alneria.module.mine

import com.zalveren.alneria.data.bean.AccountSpaceResponse
import com.zalveren.alneria.data.net.HttpOuterResult

fun MineViewModel.handleAccountSpaceResult(result: HttpOuterResult<AccountSpaceResponse>?) {
    // Null or non-200 results post nothing.
    if (result != null && result.code == 200) {
        accountSpaceLiveData.postValue(result.data)
        spaceLoadedLiveData.postValue(true)
    }
}
