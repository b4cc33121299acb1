// Stands in for the pay service: goods come from a plain data file and every payment answers unpaid.
package com.welsalia.huifualipay

import android.app.Activity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welsalia.common.data.bean.PayChannel
import java.io.File

object PayHelper {
    fun <T> loadGoods(type: Class<T>): List<T> {
        val file = File(System.getProperty("alneria.goods", "stubs/goods.json"))
        if (!file.exists()) return emptyList()
        return Gson().fromJson(file.readText(), TypeToken.getParameterized(List::class.java, type).type)
    }

    fun pay(activity: Activity, goodId: String?, channel: PayChannel, onResult: (Boolean) -> Unit) {
        onResult(false)
    }
}
