/*
 * Configures an add-file bottom sheet before it is shown: its layout, no background dimming, and
 * the binder that attaches row listeners.
 */
package com.zalveren.alneria.module.middle_page

import com.zalveren.alneria.R
import com.zalveren.alneria.databinding.DialogAddFileFolderBinding
import com.rainy.dialog.buttom.CommonBottomDialog

import kotlin.jvm.internal.Ref

class AddFileDialogSetup(
    private val bindDialog: Ref.ObjectRef<CommonBottomDialog<DialogAddFileFolderBinding>>,
    private val fragment: MiddlePageFragment,
) : (CommonBottomDialog<DialogAddFileFolderBinding>) -> Unit {
    override fun invoke(dialog: CommonBottomDialog<DialogAddFileFolderBinding>) {
        dialog.layoutId = R.layout.dialog_add_file_folder
        dialog.dimAmount = 0f
        // The dialog being configured is passed into the binder, so the word row's listener holds
        // this same instance.
        dialog.bindAction = AddFileDialogBinder(bindDialog, fragment, dialog)
    }
}
