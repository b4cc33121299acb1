/*
 * Handles the "移动" row of the more sheet for one file bean: it closes the fragment's more sheet,
 * sorts the name into kind 1 or 2, and opens MoveCopyFileActivity in move mode (type 1).
 */
package com.zalveren.alneria.module.middle_page

import android.view.View
import com.zalveren.alneria.data.bean.HomeFileListBean
import com.zalveren.alneria.databinding.DialogFileMoreBinding
import com.zalveren.alneria.module.operate.MoveCopyFileActivity
import com.rainy.dialog.buttom.CommonBottomDialog
import java.util.regex.Pattern

/**
 * "移动"：关闭面板后打开移动目录页面。
 */
class FileMoveClickListener(
    private val fileBean: HomeFileListBean,
    private val fragment: MiddlePageFragment,
    private val bottomDialog: CommonBottomDialog<DialogFileMoreBinding>,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.moreDialog?.dismiss()
        // kind 1 is a file-like name such as "a.txt", 2 anything else
        val kind = if (Pattern.matches("[^\\s]+\\.[^\\s]+", fileBean.name)) 1 else 2
        // id!! throws if the bean has no id.
        MoveCopyFileActivity.start(fileBean.id!!, 1, kind, fragment)
    }
}
