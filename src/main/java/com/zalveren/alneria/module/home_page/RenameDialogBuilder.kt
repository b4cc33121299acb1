/*
 * Builder for the rename dialog. It wraps the dialog being built in a fresh ref and passes the
 * dialog and the ref to RenameDialogConfigurer with the file and the fragment.
 */
package com.zalveren.alneria.module.home_page

import com.zalveren.alneria.data.bean.HomeFileListBean
import com.zalveren.alneria.databinding.DialogRenameFileBinding
import com.rainy.dialog.BaseDialog
import com.rainy.dialog.CommonBindDialog
import kotlin.jvm.internal.Ref

/**
 * Builds the rename dialog for the file; the dialog being built is the one its buttons dismiss.
 */
class RenameDialogBuilder(
    private val fileBean: HomeFileListBean,
    private val fragment: HomePageFragment,
    private val dialogRef: Ref.ObjectRef<BaseDialog>
) : (CommonBindDialog<DialogRenameFileBinding>) -> Unit {
    override fun invoke(dialog: CommonBindDialog<DialogRenameFileBinding>) {
        // A new ref is made for each build and filled at once, so it never holds another dialog.
        val bindDialog = Ref.ObjectRef<CommonBindDialog<DialogRenameFileBinding>?>()
        bindDialog.element = dialog
        RenameDialogConfigurer(fileBean, fragment, bindDialog)(dialog)
    }
}
