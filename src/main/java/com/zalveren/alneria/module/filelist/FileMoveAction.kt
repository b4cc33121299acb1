/*
 * Click handler for the move row of the action sheet: it closes the sheet and opens
 * MoveCopyFileActivity for the clicked item.
 */
package com.zalveren.alneria.module.filelist

import android.view.View
import com.rainy.dialog.buttom.CommonBottomDialog
import com.zalveren.alneria.data.bean.HomeFileListBean
import com.zalveren.alneria.module.operate.MoveCopyFileActivity
import java.util.regex.Pattern

class FileMoveAction(
    private val fileBean: HomeFileListBean,
    private val activity: DiskFileListActivity,
    private val dialog: CommonBottomDialog<*>
) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.moreDialog?.dismiss()
        // Non-space text, a dot, then non-space text gives kind 1, as in "a.txt". Anything else,
        // such as "docs" or "my file.txt", gives 2.
        val kind = if (Pattern.matches("[^\\s]+\\.[^\\s]+", fileBean.name)) 1 else 2
        // id!! throws when the item has no id.
        MoveCopyFileActivity.Launcher.start(fileBean.id!!, 1, kind, dialog)
    }
}
