/*
 * Sets up the file actions bottom dialog for one file. It applies the layout, turns off background
 * dimming, and hands view binding to a FileMoreDialogInit built from the same file, activity and
 * dialog.
 */
package com.alneria.module.search

import com.zalveren.alneria.R
import com.zalveren.alneria.data.bean.HomeFileListBean
import com.zalveren.alneria.databinding.DialogFileMoreBinding
import com.rainy.dialog.buttom.CommonBottomDialog

class FileMoreDialogBuilder(
    private val fileBean: HomeFileListBean,
    private val activity: SearchResultActivity
) : (CommonBottomDialog<DialogFileMoreBinding>) -> Unit {
    override fun invoke(dialog: CommonBottomDialog<DialogFileMoreBinding>) {
        dialog.layoutId = R.layout.dialog_file_more
        dialog.dimAmount = 0f
        dialog.bindAction = FileMoreDialogInit(fileBean, activity, dialog)
    }
}
