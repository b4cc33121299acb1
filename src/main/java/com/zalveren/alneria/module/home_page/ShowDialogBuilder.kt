/*
 * Builder for the "+" bottom sheet. Each call wraps the sheet being built in a new ref and passes
 * both to AddFileFolderDialogConfigurer with the fragment.
 */
package com.zalveren.alneria.module.home_page

import com.zalveren.alneria.databinding.DialogAddFileFolderBinding
import com.rainy.dialog.buttom.BaseBottomSheetDialog
import com.rainy.dialog.buttom.CommonBottomDialog
import kotlin.jvm.internal.Ref

/**
 * Builds the "+" sheet; the sheet being built is the one its rows dismiss.
 */
class ShowDialogBuilder(
    private val dialogRef: Ref.ObjectRef<BaseBottomSheetDialog>,
    private val fragment: HomePageFragment
) : (CommonBottomDialog<DialogAddFileFolderBinding?>) -> Unit {
    override fun invoke(dialog: CommonBottomDialog<DialogAddFileFolderBinding?>) {
        // The nullable ref type matches what AddFileFolderDialogConfigurer takes, and the ref is
        // set before the configurer runs.
        val bindDialog = Ref.ObjectRef<CommonBottomDialog<DialogAddFileFolderBinding?>?>()
        bindDialog.element = dialog
        AddFileFolderDialogConfigurer(bindDialog, fragment)(dialog)
    }
}
