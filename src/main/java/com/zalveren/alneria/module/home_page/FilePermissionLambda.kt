/*
 * Shows a file's action bottom sheet when the fragment's permissions are already granted;
 * otherwise it requests them, passing one callback that toasts a refusal and one that builds the
 * same sheet for the same bean.
 */
package com.zalveren.alneria.module.home_page

import com.welsalia.permission.PermissionHelper
import com.zalveren.alneria.data.bean.HomeFileListBean
import com.rainy.dialog.DialogFactory
import permission.PermissionChecker

internal class FilePermissionLambda(private val fragment: HomePageFragment) : (HomeFileListBean) -> Unit {
    override fun invoke(it: HomeFileListBean) {
        if (PermissionChecker.isGranted(this.fragment.requireActivity(), *this.fragment.permissions)) {
            val bottomSheetDialog = DialogFactory.bottomDialog(FileActionDialogBuilder(it, this.fragment))
            // Stored on the fragment so the open sheet can be reached and dismissed later.
            this.fragment.moreDialog = bottomSheetDialog
            bottomSheetDialog.show(this.fragment)
        } else {
            PermissionHelper.request(
                this.fragment,
                this.fragment.permissions.toList(),
                "为了保障文件更多功能正常使用需申请相机与储存权限",
                PermissionDeniedLambda(this.fragment),
                ShowFileDialogLambda(it, this.fragment)
            )
        }
    }
}
