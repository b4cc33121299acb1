/*
 * Wires the two buttons of the delete-file confirmation dialog: cancel only closes it, while
 * delete closes it and then asks the fragment to delete the captured file.
 */
package com.zalveren.alneria.module.home_page

import android.app.Dialog
import com.zalveren.alneria.data.bean.HomeFileListBean
import com.zalveren.alneria.databinding.DialogDeleteFileBinding
import com.rainy.dialog.CommonBindDialog
import kotlin.jvm.internal.Ref

class DeleteFileDialogBinder(
    private val fileBean: HomeFileListBean,
    private val fragment: HomePageFragment,
    private val bindDialog: Ref.ObjectRef<CommonBindDialog<DialogDeleteFileBinding>>
) : (DialogDeleteFileBinding, Dialog) -> Unit {
    override fun invoke(binding: DialogDeleteFileBinding, dialog: Dialog) {
        binding.tvCancel.setOnClickListener {
            // The dialog is reached through the shared ObjectRef, so if its element is still null
            // the dismiss is skipped.
            bindDialog.element?.dismiss()
        }
        binding.tvDelete.setOnClickListener {
            bindDialog.element?.dismiss()
            fragment.deleteFile(fileBean)
        }
    }
}
