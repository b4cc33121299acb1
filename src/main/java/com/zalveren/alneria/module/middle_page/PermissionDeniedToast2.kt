/*
 * A no-argument callback that shows a permission-denied toast on the given fragment.
 */
package com.zalveren.alneria.module.middle_page

import toast.ToastHelper

class PermissionDeniedToast2(private val fragment: MiddlePageFragment) : (() -> Unit) {
    override fun invoke() {
        ToastHelper.show(fragment, "未获得权限,无法使用该权限")
    }
}
