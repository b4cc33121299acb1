/*
 * Extends AhzyVipViewModel with page state: selectedGood, a view over the parent's selectGood
 * LiveData, plus the goods list, the stored last VIP time, the accumulated time and an offer
 * countdown. The countdown starts at the time left in the current hour-long cycle, counted from a
 * start timestamp that prefs receive the first time one is missing.
 */
package com.zalveren.alneria.module.mine.vip

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.GoodInfoWrap
import com.welsalia.common.module.mine.vip.AhzyVipViewModel
import util.PrefsHelper
import java.util.Calendar

class VipViewModel(app: Application) : AhzyVipViewModel(app) {
    /** The good the page shows and pays: [selectGood] under the name the VIP screen uses. */
    var selectedGood: GoodInfo?
        get() = selectGood.value?.goodInfo
        set(value) {
            selectGood.value = value?.let { GoodInfoWrap(it) }
        }

    val goodsList: MutableLiveData<List<GoodInfoWrap>> = MutableLiveData()

    val lastVipTimeLazy = lazy {
        PrefsHelper.getLong(app, "lastVipTime", 0L)
    }

    val accumulatedTime: MutableLiveData<Long> = MutableLiveData(0)

    val countDown: MutableLiveData<Long>

    init {
        // 初始化倒计时为 1小时 内的剩余时间
        var maxNow: Long = 0
        val value = MutableLiveData<Long>(maxNow)

        val vipCountDownTime = PrefsHelper.getLong(app, "sp_vip_count_down_start", 0)
        if (vipCountDownTime == 0L) {
            PrefsHelper.putLong(app, "sp_vip_count_down_start", Calendar.getInstance().timeInMillis)
            // On the first run the countdown starts just under a full hour, 3599999 ms.
            maxNow = (1000 * 60 * 60 - 1).toLong()
        } else {
            // Time elapsed since the start is taken modulo one hour, so the offer restarts every
            // hour. For example, a start 90 minutes ago gives 3600000 − 5400000 % 3600000 =
            // 1800000 ms left.
            maxNow =
                1000 * 60 * 60 - (Calendar.getInstance().timeInMillis - vipCountDownTime) % (1000 * 60 * 60)
        }

        value.value = maxNow

        countDown = value
    }

}
