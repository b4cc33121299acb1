/*
 * Bind action for the new-folder dialog. When the views are ready it wires three controls. The
 * close icon dismisses the dialog held in the ref, the clear icon empties the title, and the
 * confirm button goes to CreateFolderClickListener with the binding, both dialog handles, the
 * fragment and the parent id.
 */
package com.zalveren.alneria.module.home_page

import android.app.Dialog
import com.zalveren.alneria.databinding.DialogMakeFileBinding
import com.rainy.dialog.CommonBindDialog
import kotlin.jvm.internal.Ref

/**
 * Wires the new-folder dialog's views when it is built. parentFolderId is passed through unchanged
 * to the confirm listener.
 */
class MakeFolderDialogBinder
    (
    var bindDialog: Ref.ObjectRef<CommonBindDialog<DialogMakeFileBinding>>,
    var thisBindDialog: CommonBindDialog<DialogMakeFileBinding>,
    var fragment: HomePageFragment,parentFolderId:String
) :
    (DialogMakeFileBinding, Dialog) -> Unit{
    private val parentFolderId:String
    init {
        this.parentFolderId=parentFolderId
    }
    override fun invoke(binding: DialogMakeFileBinding, dialog: Dialog) {
        // Close goes through the ref, so it dismisses whatever dialog the ref holds when tapped.
        binding.imgX.setOnClickListener(DialogDismissClickListener(bindDialog, 0))
        // Only clears the title field. The dialog stays open.
        binding.imgClear.setOnClickListener {
            binding.etTitle.setText("")
        }
        // Gets both the dialog instance and its ref, so dismissal goes through whatever the ref
        // holds at click time.
        binding.tvSure.setOnClickListener(CreateFolderClickListener(binding,thisBindDialog,bindDialog,fragment,parentFolderId))
    }
}
