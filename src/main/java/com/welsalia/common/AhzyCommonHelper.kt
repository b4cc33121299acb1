/*
 * Answers account and configuration questions: a config key such as "ad" is read from preferences
 * as "config_ad", falling back to AppContext.get() when no context is passed, ad-free and VIP
 * checks defer to AdUtil, and login state comes from the shared user LiveData or a stored user id.
 */
package com.welsalia.common

import android.content.Context
import app.AppContext
import com.welsalia.common.data.bean.AhzyGlobalLiveData
import com.welsalia.common.util.AdUtil
import util.PrefsHelper

object AhzyCommonHelper {
    fun getConfigValue(context: Context?, key: String): String? =
        PrefsHelper.getString(context ?: AppContext.get(), "config_$key")

    fun isAdFree(context: Context) = AdUtil.isAdFree()

    fun isVip(context: Context) = AdUtil.isVip()

    fun isLoggedIn(context: Context) = AhzyGlobalLiveData.oAhzyUserLiveData.value != null

    fun hasLoginInfo(context: Context) = !PrefsHelper.getString(context, "login_user_id").isNullOrEmpty()
}
