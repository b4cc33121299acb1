/*
 * Closes the activity's more dialog, then starts the move/copy screen for the item, choosing the
 * third launch argument by the item's name.
 */
package com.zalveren.alneria.module.collect

import android.view.View
import com.zalveren.alneria.data.bean.HomeFileListBean
import com.zalveren.alneria.module.operate.MoveCopyFileActivity
import com.rainy.dialog.buttom.CommonBottomDialog
import java.util.regex.Pattern

class CollectCopyClickListener(
    private val fileBean: HomeFileListBean,
    private val activity: CollectFileListActivity,
    private val dialog: CommonBottomDialog<*>
) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.moreDialog?.dismiss()
        // Whole-name match of non-blank text, a dot, then non-blank text: "a.txt" launches with 1,
        // while "notes" or "my a.txt" launches with 2.
        val isFile: Boolean = Pattern.matches("[^\\s]+\\.[^\\s]+", fileBean.name)
        if (isFile) {
            MoveCopyFileActivity.Launcher.start(fileBean.id!!, 2, 1, dialog)
        } else {
            MoveCopyFileActivity.Launcher.start(fileBean.id!!, 2, 2, dialog)
        }
    }
}
