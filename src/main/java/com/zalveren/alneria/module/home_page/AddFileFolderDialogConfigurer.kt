/*
 * Sets up the add-file/folder bottom dialog before it is shown: its layout, a dim amount of 0, and
 * a binder that attaches the row listeners.
 */
package com.zalveren.alneria.module.home_page

import com.zalveren.alneria.R
import com.zalveren.alneria.databinding.DialogAddFileFolderBinding
import com.rainy.dialog.buttom.CommonBottomDialog
import kotlin.jvm.internal.Ref

/**
 *
 *点击+弹窗的配置器
 * */
class AddFileFolderDialogConfigurer(
    private val bindDialog: Ref.ObjectRef<CommonBottomDialog<DialogAddFileFolderBinding?>?>,
    private val fragment: HomePageFragment
) : Function1<CommonBottomDialog<DialogAddFileFolderBinding?>, Unit> {
    override fun invoke(dialog: CommonBottomDialog<DialogAddFileFolderBinding?>) {
        dialog.run {
            layoutId = R.layout.dialog_add_file_folder
            dimAmount = 0f
            // this is the dialog being configured, so the binder can give it to the Word row as
            // that row's owner.
            bindAction = AddFileFolderDialogBinder(bindDialog, fragment, this)
        }
    }
}
