/*
 * Shows a toast on the fragment when the permission request is refused.
 */
package com.zalveren.alneria.module.home_page

import toast.ToastHelper

internal class PermissionDeniedLambda(private val fragment: HomePageFragment) : () -> Unit {
    override fun invoke() {
        ToastHelper.show(this.fragment, "未获得权限,无法使用该权限")
    }
}
