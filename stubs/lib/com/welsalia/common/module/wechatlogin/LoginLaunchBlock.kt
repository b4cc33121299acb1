// Stands in for the WeChat sign-in launch: instead of opening the sign-in screen it signs in the set user.
package com.welsalia.common.module.wechatlogin

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope

class LoginLaunchBlock(
    private val launcher: ActivityResultLauncher<Intent>,
    private val activity: FragmentActivity,
    private val scene: String?,
    private val extra: String?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        WechatLogin.signIn()
    }
}
