package com.zalveren.alneria.module.filelist

import android.view.View
import com.rainy.dialog.buttom.CommonBottomDialog
import com.zalveren.alneria.data.bean.HomeFileListBean
import com.zalveren.alneria.module.operate.MoveCopyFileActivity

/**
 * type 1 moves the file, 2 copies it.
 */
class FileMoveAction(
    private val fileBean: HomeFileListBean,
    private val activity: DiskFileListActivity,
    private val dialog: CommonBottomDialog<*>,
    private val type: Int = 1
) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.moreDialog?.dismiss()
        val kind = if (fileBean.isFolder == "1") 2 else 1
        MoveCopyFileActivity.Launcher.start(fileBean.id!!, type, kind, dialog)
    }
}
