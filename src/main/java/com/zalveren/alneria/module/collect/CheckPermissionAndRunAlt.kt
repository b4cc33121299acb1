/*
 * Runs handleFile on a file bean once the activity's permissions are granted, requesting them
 * first when missing; a refusal only shows a fixed toast.
 */
package com.zalveren.alneria.module.collect

import com.welsalia.permission.PermissionHelper
import com.zalveren.alneria.data.bean.HomeFileListBean
import permission.PermissionChecker
import toast.ToastHelper

class CheckPermissionAndRunAlt(private val activity: CollectFileListActivity) : (HomeFileListBean) -> Unit {
    override fun invoke(bean: HomeFileListBean) {
        val act = activity
        if (PermissionChecker.isGranted(act, *act.permissions)) {
            CollectFileListActivity.handleFile(bean, act)
        } else {
            // The trailing lambda is the grant callback, so handleFile waits until the user
            // answers the request.
            PermissionHelper.request(act, act.permissions.toList(), null, {
                ToastHelper.show(act, "未获得权限,无法使用该权限")
            }) {
                CollectFileListActivity.handleFile(bean, act)
            }
        }
    }
}
