// Stands in for the WeChat sign-in service: signs in the user that the setting alneria.user names.
package com.welsalia.common.module.wechatlogin

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.welsalia.common.data.bean.AhzyGlobalLiveData
import com.welsalia.common.data.bean.User

object WechatLogin {
    fun signIn(): Boolean {
        val id = System.getProperty("alneria.user")
        if (id.isNullOrEmpty()) return false
        val json = JsonObject().apply { addProperty("id", id) }
        AhzyGlobalLiveData.oAhzyUserLiveData.value = Gson().fromJson(json, User::class.java)
        return true
    }
}
