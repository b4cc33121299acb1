/*
 * Closes the list screen's moreDialog and starts MoveCopyFileActivity for one entry, passing its
 * id, the operation and a kind chosen from the entry's name.
 */
package com.welsalia.common.module.main

import android.view.View
import com.rainy.dialog.buttom.CommonBottomDialog
import com.zalveren.alneria.data.bean.HomeFileListBean
import com.zalveren.alneria.module.filelist.DiskFileListActivity
import com.zalveren.alneria.module.operate.MoveCopyFileActivity
import java.util.regex.Pattern

class MoveCopyClickListener(
    private val operation: Int,
    private val activity: DiskFileListActivity,
    private val fileBean: HomeFileListBean,
    private val dialog: CommonBottomDialog<*>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.moreDialog?.dismiss()
        // The whole name must be non-blank text, a dot, then non-blank text: "a.pdf" gives 1,
        // while "Photos" or "my notes.txt" give 2.
        val isFile = Pattern.matches("[^\\s]+\\.[^\\s]+", fileBean.name)
        MoveCopyFileActivity.Launcher.start(fileBean.id!!, operation, if (isFile) 1 else 2, dialog)
    }
}
