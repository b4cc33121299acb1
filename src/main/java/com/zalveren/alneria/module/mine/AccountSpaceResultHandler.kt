package com.zalveren.alneria.module.mine

import com.zalveren.alneria.data.bean.AccountSpaceResponse
import com.zalveren.alneria.data.net.HttpOuterResult

fun MineViewModel.AccountSpaceResultHandler(it: HttpOuterResult<AccountSpaceResponse>?) {
    if (it != null && it.code == 200) {
        // Posted before the flag, so the observer reads the new space; other codes are ignored.
        accountSpaceLiveData.postValue(it.data)
        spaceLoadedLiveData.postValue(true)
    }
}
