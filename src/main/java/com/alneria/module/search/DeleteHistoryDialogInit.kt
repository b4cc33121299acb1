/*
 * Fills in the delete-search-history dialog when called with it: its layout, square corners, no
 * dismissal by outside touch, 0.8 width scale, and a DeleteHistoryAction built from the dialog,
 * the shared dialog reference and the activity.
 */
package com.alneria.module.search

import com.zalveren.alneria.R
import com.zalveren.alneria.databinding.DialogDeleteSearchHistoryBinding
import com.rainy.dialog.CommonBindDialog
import kotlin.jvm.internal.Ref

class DeleteHistoryDialogInit(
    private val bindDialog: Ref.ObjectRef<CommonBindDialog<DialogDeleteSearchHistoryBinding>>,
    private val activity: SearchFileActivity
) : Function1<CommonBindDialog<DialogDeleteSearchHistoryBinding>, Unit> {

    override fun invoke(dialog: CommonBindDialog<DialogDeleteSearchHistoryBinding>) {
        dialog.apply {
            layoutId = R.layout.dialog_delete_search_history
            cornerRadius = 0.0f
            setOutsideCancelable(false)
            widthScale = 0.8f
            bindAction = DeleteHistoryAction(this, bindDialog, this@DeleteHistoryDialogInit.activity)
        }
    }
}
