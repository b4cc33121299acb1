// Stands in for the WeChat sign-in service: signs in the user that the setting alneria.user names.
package com.welsalia.common.module.wechatlogin

import com.welsalia.common.data.bean.AhzyGlobalLiveData
import com.welsalia.common.data.bean.User

object WechatLogin {
    fun signIn(): Boolean {
        val id = System.getProperty("alneria.user")
        if (id.isNullOrEmpty()) return false
        AhzyGlobalLiveData.oAhzyUserLiveData.value = User(id)
        return true
    }
}
