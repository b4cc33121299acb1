/*
 * Sets up the rename dialog: its layout, a corner radius of 20, no cancelling by outside touch or
 * back press, and a binder for the given file bean.
 */
package com.zalveren.alneria.module.home_page

import com.zalveren.alneria.R
import com.zalveren.alneria.data.bean.HomeFileListBean
import com.zalveren.alneria.databinding.DialogRenameFileBinding
import com.rainy.dialog.CommonBindDialog
import kotlin.jvm.internal.Ref

/**
 * 重命名文件的dialog的配置器
 * */
class RenameDialogConfigurer(
    private val fileBean: HomeFileListBean,
    private val fragment: HomePageFragment,
    private val bindDialog: Ref.ObjectRef<CommonBindDialog<DialogRenameFileBinding>?>
) : Function1<CommonBindDialog<DialogRenameFileBinding>, Unit> {

    override fun invoke(dialog: CommonBindDialog<DialogRenameFileBinding>) {
        dialog.run {
            layoutId = R.layout.dialog_rename_file
            cornerRadius = 20f // 设置圆角
            // With both cancel paths off, the dialog stays open until something dismisses it in
            // code.
            setOutsideCancelable(false)
            setBackCancelable(false)
            bindAction =
                RenameDialogBinder(fileBean, bindDialog, this, fragment)
        }
    }
}
