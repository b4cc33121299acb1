package com.zalveren.alneria.module.collect

import com.welsalia.permission.PermissionHelper
import com.zalveren.alneria.data.bean.HomeFileListBean
import permission.PermissionChecker

class CheckPermissionAndRun(private val activity: CollectFileListActivity) : (HomeFileListBean) -> Unit {
    override fun invoke(bean: HomeFileListBean) {
        if (PermissionChecker.isGranted(activity, *activity.permissions)) {
            CollectFileListActivity.handleFile(bean, activity)
        } else {
            // Missing permissions trigger a request; handleFile then runs from the grant callback,
            // and a refusal goes to PermissionDeniedHandler.
            PermissionHelper.request(activity, activity.permissions.toList(), null, PermissionDeniedHandler(activity)) {
                CollectFileListActivity.handleFile(bean, activity)
            }
        }
    }
}
