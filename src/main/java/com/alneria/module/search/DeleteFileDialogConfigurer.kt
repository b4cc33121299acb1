/*
 * Sets up the delete confirmation dialog: its layout, a corner radius of 20, and the listeners on
 * the cancel and delete buttons.
 */
package com.alneria.module.search

import com.rainy.dialog.BaseDialog
import com.rainy.dialog.CommonBindDialog
import com.zalveren.alneria.R
import com.zalveren.alneria.data.adapter.DismissDialogListener
import com.zalveren.alneria.data.bean.HomeFileListBean
import com.zalveren.alneria.databinding.DialogDeleteFileBinding
import com.zalveren.alneria.module.middle_page.FileOptionClickListener
import kotlin.jvm.internal.Ref

class DeleteFileDialogConfigurer(
    private val fileBean: HomeFileListBean,
    private val activity: SearchResultActivity,
    private val dialogRef: Ref.ObjectRef<BaseDialog>
) : (CommonBindDialog<DialogDeleteFileBinding>) -> Unit {
    override fun invoke(dialog: CommonBindDialog<DialogDeleteFileBinding>) {
        dialog.layoutId = R.layout.dialog_delete_file
        dialog.cornerRadius = 20f
        // Both listeners take the reference, not the dialog. The reference is filled only after
        // DialogFactory.create returns, so they read it at click time, when it already holds the
        // dialog.
        dialog.bindAction = { binding, _ ->
            binding.tvCancel.setOnClickListener(DismissDialogListener(dialogRef, 1))
            binding.tvDelete.setOnClickListener(FileOptionClickListener(dialogRef, fileBean, activity, 1))
        }
    }
}
