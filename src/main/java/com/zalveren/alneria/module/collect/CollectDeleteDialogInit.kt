/*
 * Configures the collect screen's delete confirmation dialog with its layout, rounded corners and
 * two buttons. Both buttons share dialogRef, so the caller must store the created dialog in it
 * before a tap. Cancel closes the dialog through DismissDialogListener, and delete hands the file
 * to CollectDeleteClickListener.
 */
package com.zalveren.alneria.module.collect

import com.rainy.dialog.BaseDialog
import com.rainy.dialog.CommonBindDialog
import com.zalveren.alneria.R
import com.zalveren.alneria.data.adapter.DismissDialogListener
import com.zalveren.alneria.data.bean.HomeFileListBean
import com.zalveren.alneria.databinding.DialogDeleteFileBinding
import kotlin.jvm.internal.Ref

class CollectDeleteDialogInit(
    private val fileBean: HomeFileListBean,
    private val activity: CollectFileListActivity,
    private val dialogRef: Ref.ObjectRef<BaseDialog>
) : (CommonBindDialog<DialogDeleteFileBinding>) -> Unit {
    override fun invoke(dialog: CommonBindDialog<DialogDeleteFileBinding>) {
        dialog.layoutId = R.layout.dialog_delete_file
        dialog.cornerRadius = 20f
        dialog.bindAction = { binding, _ ->
            binding.tvCancel.setOnClickListener(DismissDialogListener(dialogRef, 1))
            binding.tvDelete.setOnClickListener(CollectDeleteClickListener(fileBean, activity, dialogRef))
        }
    }
}
