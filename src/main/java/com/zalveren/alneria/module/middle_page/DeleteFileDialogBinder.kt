/*
 * Binds the delete-confirmation dialog's two buttons: cancel dismisses through the shared dialog
 * reference, and delete hands the file, the fragment and that reference to a delete listener.
 */
package com.zalveren.alneria.module.middle_page

import android.app.Dialog

import com.zalveren.alneria.data.bean.HomeFileListBean
import com.zalveren.alneria.databinding.DialogDeleteFileBinding
import com.zalveren.alneria.module.filelist.MiddlePageDeleteClickListener
import com.rainy.dialog.CommonBindDialog

import kotlin.jvm.internal.Ref

class DeleteFileDialogBinder(
    private val fileBean: HomeFileListBean,
    private val fragment: MiddlePageFragment,
    private val bindDialog: Ref.ObjectRef<CommonBindDialog<DialogDeleteFileBinding>>,
) : (DialogDeleteFileBinding, Dialog) -> Unit {
    override fun invoke(binding: DialogDeleteFileBinding, dialog: Dialog) {
        // The same reference is given to both listeners, so they act on one dialog.
        binding.tvCancel.setOnClickListener(DismissDialogClickListener(bindDialog, 1))
        binding.tvDelete.setOnClickListener(MiddlePageDeleteClickListener(fileBean, fragment, bindDialog))
    }
}
