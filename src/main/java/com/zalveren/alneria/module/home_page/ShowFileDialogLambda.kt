/*
 * Builds and shows the file action sheet for the captured bean, the same steps
 * FilePermissionLambda takes directly, and is the last callback that class gives
 * PermissionHelper.request.
 */
package com.zalveren.alneria.module.home_page

import com.zalveren.alneria.data.bean.HomeFileListBean
import com.rainy.dialog.DialogFactory

internal class ShowFileDialogLambda(
    private val fileBean: HomeFileListBean,
    private val fragment: HomePageFragment
) : () -> Unit {
    override fun invoke() {
        val bottomSheetDialog = DialogFactory.bottomDialog(FileActionDialogBuilder(fileBean, fragment))
        // Kept on the fragment so DownloadClickListener can dismiss this sheet.
        fragment.moreDialog = bottomSheetDialog
        bottomSheetDialog.show(fragment)
    }
}
