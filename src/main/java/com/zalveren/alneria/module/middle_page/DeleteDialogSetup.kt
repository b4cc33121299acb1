/*
 * Configurer for the middle page delete confirmation. It sets the layout and corners and installs
 * DeleteFileDialogBinder with the file, the fragment and a ref to the dialog being built.
 */
package com.zalveren.alneria.module.middle_page

import com.zalveren.alneria.R
import com.zalveren.alneria.data.bean.HomeFileListBean
import com.zalveren.alneria.databinding.DialogDeleteFileBinding
import com.rainy.dialog.BaseDialog
import com.rainy.dialog.CommonBindDialog
import kotlin.jvm.internal.Ref

/**
 * Configures the delete confirmation; the dialog being built is the one its buttons dismiss.
 */
class DeleteDialogSetup(
    private val fileBean: HomeFileListBean,
    private val fragment: MiddlePageFragment,
    private val ref: Ref.ObjectRef<BaseDialog>,
) : (CommonBindDialog<DialogDeleteFileBinding>) -> Unit {
    override fun invoke(dialog: CommonBindDialog<DialogDeleteFileBinding>) {
        // A fresh ref, filled at once, so the binder's buttons act on this very dialog.
        val bindDialog = Ref.ObjectRef<CommonBindDialog<DialogDeleteFileBinding>>()
        bindDialog.element = dialog
        dialog.layoutId = R.layout.dialog_delete_file
        dialog.cornerRadius = 20f
        // The binder is stored here, not run, and the dialog calls it when its views are bound.
        dialog.bindAction = DeleteFileDialogBinder(fileBean, fragment, bindDialog)
    }
}
