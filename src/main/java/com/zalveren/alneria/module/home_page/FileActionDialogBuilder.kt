/*
 * Builder handed to the dialog factory for the home page file action sheet. Each call passes the
 * dialog to a new FileMoreDialogConfigurer for the same file and fragment.
 */
package com.zalveren.alneria.module.home_page

import com.zalveren.alneria.data.bean.HomeFileListBean
import com.zalveren.alneria.databinding.DialogFileMoreBinding
import com.rainy.dialog.buttom.CommonBottomDialog

class FileActionDialogBuilder(
    private val fileBean: HomeFileListBean,
    private val fragment: HomePageFragment
) : (CommonBottomDialog<DialogFileMoreBinding>) -> Unit {
    override fun invoke(dialog: CommonBottomDialog<DialogFileMoreBinding>) {
        FileMoreDialogConfigurer(fileBean, fragment)(dialog)
    }
}
