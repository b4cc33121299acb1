/*
 * Menu click handler that closes the owner's more menu and starts MoveCopyFileActivity. It passes
 * the file id, a mode of 1 or 2 taken from kind, and a file kind derived from the name.
 */
package com.zalveren.alneria.module.collect

import android.view.View
import com.rainy.dialog.buttom.CommonBottomDialog
import com.zalveren.alneria.data.bean.HomeFileListBean
import com.zalveren.alneria.module.home_page.HomePageFragment
import com.zalveren.alneria.module.operate.MoveCopyFileActivity
import java.util.regex.Pattern

/**
 * kind 0 moves from the collect list; kind 1 copies from the home page.
 */
class CollectMoveClickListener(
    private val owner: Any,
    private val fileBean: HomeFileListBean,
    private val dialog: CommonBottomDialog<*>,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // A name with no spaces and a dot between non-space text gives 1, anything else 2; for
        // example, "a.txt" and "a.b.c" give 1, while "my file.txt" and "docs" give 2.
        val fileKind = if (Pattern.matches("[^\\s]+\\.[^\\s]+", fileBean.name)) 1 else 2
        if (kind == 0) {
            (owner as CollectFileListActivity).moreDialog?.dismiss()
            MoveCopyFileActivity.Launcher.start(fileBean.id!!, 1, fileKind, dialog)
        } else {
            (owner as HomePageFragment).moreDialog?.dismiss()
            MoveCopyFileActivity.Launcher.start(fileBean.id!!, 2, fileKind, dialog)
        }
    }
}
