/*
 * Handles a tap on a file entry by opening its more-actions dialog once the fragment's permissions
 * are granted. If the permissions are already held, the dialog opens at once. Otherwise a
 * permission request runs, which opens the dialog on success or shows a toast when access is
 * refused.
 */
package com.zalveren.alneria.module.middle_page

import com.welsalia.permission.checkAndRequestPermission
import com.zalveren.alneria.data.bean.HomeFileListBean
import permission.PermissionChecker
import toast.ToastHelper

internal class FileItemClickAction(

    private val fragment: MiddlePageFragment,

) : (HomeFileListBean) -> Unit {

    override fun invoke(bean: HomeFileListBean) {

        val checkPermission = PermissionChecker.isGranted(

            fragment.requireActivity(),

            *fragment.permissions

        )

        if (checkPermission) {

            MiddlePageFragment.showMoreDialog(bean, fragment)

        } else {

            // The lambdas capture the tapped bean, so the dialog opened after the grant belongs to
            // the entry that was tapped.
            fragment.checkAndRequestPermission(

                permissions = fragment.permissions.toList(),

                tipTextAfterDenied = "为了保障文件更多功能正常使用需申请相机与储存权限",

                unauthorizedAction = {

                    ToastHelper.show(fragment, "未获得权限,无法使用该权限")

                },

                successAction = {

                    MiddlePageFragment.showMoreDialog(bean, fragment)

                },

                )

        }

    }

}
