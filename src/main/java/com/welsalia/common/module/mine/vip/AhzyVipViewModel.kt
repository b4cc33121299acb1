/*
 * Holds the VIP page state: the loaded goods, the selected one, the chosen pay channel, and the
 * channels offered, which start as every PayChannel value in declaration order.
 */
package com.welsalia.common.module.mine.vip

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.GoodInfoWrap
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.module.base.AhzyViewModel
import com.welsalia.huifualipay.PayHelper

open class AhzyVipViewModel(app: Application) : AhzyViewModel(app) {
    val goodInfoList = MutableLiveData<List<GoodInfoWrap>>()
    val selectGood = MutableLiveData<GoodInfoWrap>()
    val payChannel = MutableLiveData(PayChannel.WEPAY)
    val payChannelEnableList = ObservableArrayList<PayChannel>().apply { addAll(PayChannel.values()) }

    fun loadGoods(onLoaded: (Boolean) -> Unit) {
        // On success the list is replaced and its first entry selected, or null for an empty list;
        // on error both stay as they were and the callback gets false.
        execute { PayHelper.loadGoods(GoodInfo::class.java).map { GoodInfoWrap(it) } }
            .onSuccess {
                goodInfoList.value = it
                selectGood.value = it.firstOrNull()
                onLoaded(it.isNotEmpty())
            }
            .onError { onLoaded(false) }
    }

    fun selectPayChannel(channel: PayChannel) {
        payChannel.value = channel
    }
}
