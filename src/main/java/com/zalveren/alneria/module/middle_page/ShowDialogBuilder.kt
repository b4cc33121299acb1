/*
 * Configures the "+" sheet by handing it to AddFileDialogSetup. Before that, the sheet being
 * configured is wrapped in its own holder, so that its rows act on this same sheet.
 */
package com.zalveren.alneria.module.middle_page

import com.zalveren.alneria.databinding.DialogAddFileFolderBinding
import com.rainy.dialog.buttom.BaseBottomSheetDialog
import com.rainy.dialog.buttom.CommonBottomDialog
import kotlin.jvm.internal.Ref

/**
 * Builds the "+" sheet; the sheet being built is the one its rows dismiss.
 */
class ShowDialogBuilder(
    private val ref: Ref.ObjectRef<BaseBottomSheetDialog>,
    private val fragment: MiddlePageFragment,
) : (CommonBottomDialog<DialogAddFileFolderBinding>) -> Unit {
    override fun invoke(dialog: CommonBottomDialog<DialogAddFileFolderBinding>) {
        // The holder is filled at once, so it points at the sheet before any row can be tapped.
        val bindDialog = Ref.ObjectRef<CommonBottomDialog<DialogAddFileFolderBinding>>()
        bindDialog.element = dialog
        AddFileDialogSetup(bindDialog, fragment)(dialog)
    }
}
