/*
 * Holds the mine page's account space state, filled by handleAccountSpaceResult and read by
 * MineFragment; fetchAccountSpace uses the injected api.
 */
package com.zalveren.alneria.module.mine

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welsalia.common.module.mine.AhzyMineViewModel
import com.zalveren.alneria.data.bean.AccountSpaceResponse
import com.zalveren.alneria.data.net.MyApi

class MineViewModel(app: Application, val api: MyApi) : AhzyMineViewModel(app) {
    val accountSpaceLiveData = MutableLiveData<AccountSpaceResponse>()
    val spaceLoadedLiveData = MutableLiveData<Boolean>()

    companion object {
        // Process-wide flag; MineFragment uses it to skip the 50 deduction and to pick the 200MB
        // fallback label.
        var isTrialMode: Boolean = false
    }


}
