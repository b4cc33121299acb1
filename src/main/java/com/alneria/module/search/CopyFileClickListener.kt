/*
 * Handles the copy option in the search-result more menu by dismissing that menu and opening the
 * move/copy screen for the chosen file.
 */
package com.alneria.module.search

import android.view.View
import com.rainy.dialog.buttom.CommonBottomDialog
import com.zalveren.alneria.data.bean.HomeFileListBean
import com.zalveren.alneria.module.operate.MoveCopyFileActivity
import java.util.regex.Pattern

class CopyFileClickListener(
    private val fileBean: HomeFileListBean,
    private val activity: SearchResultActivity,
    private val dialog: CommonBottomDialog<*>
) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.moreDialog?.dismiss()
        // The pattern must match the whole name. "report.pdf" gives 1, while "Photos" and "my
        // file.txt" give 2, because the second has no dot and the third contains a space.
        val kind = if (Pattern.matches("[^\\s]+\\.[^\\s]+", fileBean.name)) 1 else 2
        MoveCopyFileActivity.Launcher.start(fileBean.id!!, 2, kind, dialog)
    }
}
