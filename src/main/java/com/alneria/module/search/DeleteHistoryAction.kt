/*
 * Binds the buttons of the dialog that deletes the search history. Cancel dismisses the dialog
 * through the shared reference, and delete passes that reference and the activity to
 * CollectMenuClickListener.
 */
package com.alneria.module.search

import android.app.Dialog
import com.rainy.dialog.CommonBindDialog
import com.zalveren.alneria.data.adapter.DismissDialogListener
import com.zalveren.alneria.databinding.DialogDeleteSearchHistoryBinding
import com.zalveren.alneria.module.collect.CollectMenuClickListener
import kotlin.jvm.internal.Ref

class DeleteHistoryAction(
    private val dialog: CommonBindDialog<DialogDeleteSearchHistoryBinding>,
    private val bindDialog: Ref.ObjectRef<CommonBindDialog<DialogDeleteSearchHistoryBinding>>,
    private val activity: SearchFileActivity
) : (DialogDeleteSearchHistoryBinding, Dialog) -> Unit {
    override fun invoke(binding: DialogDeleteSearchHistoryBinding, d: Dialog) {
        // Both buttons go through bindDialog, so they act on whatever dialog the reference holds
        // when they are clicked.
        binding.tvCancel.setOnClickListener(DismissDialogListener(bindDialog, 1))
        binding.tvDelete.setOnClickListener(CollectMenuClickListener(2, bindDialog, activity))
    }
}
