/*
 * Configurer handed to the dialog factory for the new-folder dialog. It sets the layout and
 * corners and turns off cancel by outside tap. It then installs MakeFolderDialogBinder with the
 * shared ref, the dialog being built, the fragment and a parent id.
 */
package com.zalveren.alneria.module.home_page

import com.zalveren.alneria.R
import com.zalveren.alneria.databinding.DialogMakeFileBinding
import com.rainy.dialog.CommonBindDialog
import kotlin.jvm.internal.Ref

class MakeFolderDialogConfigurer
    (var bindDialog: Ref.ObjectRef<CommonBindDialog<DialogMakeFileBinding>>, var fragment: HomePageFragment)
    : (CommonBindDialog<DialogMakeFileBinding>) -> Unit{
    // Always "0", so every folder made through this dialog sends that same parent id.
    private  val parentFolderId:String
    init {

        this.parentFolderId="0"
    }
    // Assigns the layout and the view binder on each invocation.
    override fun invoke(dialog: CommonBindDialog<DialogMakeFileBinding>) {
        dialog.layoutId = R.layout.dialog_make_file
        dialog.cornerRadius = 20f
        dialog.setOutsideCancelable(false)
        // Both the dialog itself and the ref are passed, so the binder holds this instance
        // directly as well as through the ref.
        dialog.bindAction = MakeFolderDialogBinder(bindDialog, dialog,fragment, parentFolderId)
    }
}
