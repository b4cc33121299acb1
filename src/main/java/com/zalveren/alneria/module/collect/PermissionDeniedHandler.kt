/*
 * Callback that shows a fixed toast on the collect activity when invoked.
 */
package com.zalveren.alneria.module.collect

import toast.ToastHelper

class PermissionDeniedHandler(private val activity: CollectFileListActivity) : () -> Unit {
    override fun invoke() {
        ToastHelper.show(activity, "未获得权限,无法使用该权限")
    }
}
