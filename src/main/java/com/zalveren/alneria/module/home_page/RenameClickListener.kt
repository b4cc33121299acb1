/*
 * Click listener for the rename row. It creates the rename dialog through DialogFactory with
 * RenameDialogBuilder, stores it in a ref and shows it on the fragment.
 */
package com.zalveren.alneria.module.home_page

import android.view.View
import com.zalveren.alneria.data.bean.HomeFileListBean
import com.rainy.dialog.BaseDialog
import com.rainy.dialog.DialogFactory
import kotlin.jvm.internal.Ref

/**
 * Opens the rename dialog for fileBean when the view is clicked.
 */
internal class RenameClickListener(
    private val fileBean: HomeFileListBean,
    private val fragment: HomePageFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Filled right after creation and before show, so anything holding dialogRef sees the
        // dialog once it is visible.
        val dialogRef = Ref.ObjectRef<BaseDialog>()
        // The ref is still empty at this point and is filled only after create returns.
        val customDialog = DialogFactory.create(RenameDialogBuilder(fileBean, this.fragment, dialogRef))
        dialogRef.element = customDialog
        customDialog.show(this.fragment)
    }
}
