/*
 * Opens the delete confirmation for a file in the search results. The more menu is dismissed
 * first, then DeleteFileDialogConfigurer sets up the dialog, and the dialog's buttons reach it
 * through a shared reference.
 */
package com.alneria.module.search

import android.view.View
import com.zalveren.alneria.data.bean.HomeFileListBean
import com.rainy.dialog.BaseDialog
import com.rainy.dialog.DialogFactory
import kotlin.jvm.internal.Ref

class DeleteFileClickListener(
    private val fileBean: HomeFileListBean,
    private val activity: SearchResultActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.moreDialog?.dismiss()
        // The callback is built before the dialog exists, so it gets this empty reference, which
        // is filled before the dialog is shown.
        val dialogRef = Ref.ObjectRef<BaseDialog>()
        val dialog = DialogFactory.create(
            DeleteFileDialogConfigurer(fileBean, activity, dialogRef)
        )
        // The reference is filled before show, so a button click always finds the dialog in it.
        dialogRef.element = dialog
        dialog.show(activity)
    }
}
