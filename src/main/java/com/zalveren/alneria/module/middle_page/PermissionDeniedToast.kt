/*
 * Shows a fixed permission-denied toast on the given fragment each time it is invoked.
 */
package com.zalveren.alneria.module.middle_page

import toast.ToastHelper

/**
 * 权限拒绝时弹出 Toast："未获得权限,无法使用该权限"。
 */
class PermissionDeniedToast(private val fragment: MiddlePageFragment) : () -> Unit {

    override fun invoke() {
        ToastHelper.show(fragment, "未获得权限,无法使用该权限")
    }
}
