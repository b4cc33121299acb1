/*
 * Chooses between two actions by the login state AhzyCommonHelper reports for the activity,
 * checked only when the callback is invoked.
 */
package com.zalveren.alneria.util

import androidx.fragment.app.FragmentActivity
import com.welsalia.common.AhzyCommonHelper

class LoginSuccessCallback(
    private val activity: FragmentActivity,
    private val onSuccess: () -> Unit,
    private val onError: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (AhzyCommonHelper.isLoggedIn(activity)) onSuccess() else onError()
    }
}
