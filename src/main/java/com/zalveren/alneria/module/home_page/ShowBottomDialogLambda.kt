/*
 * Shows a bottom sheet built by ShowDialogBuilder, which is given a handle to its own sheet.
 */
package com.zalveren.alneria.module.home_page

import com.rainy.dialog.DialogFactory
import com.rainy.dialog.buttom.BaseBottomSheetDialog
import kotlin.jvm.internal.Ref

internal class ShowBottomDialogLambda(private val fragment: HomePageFragment) : () -> Unit {
    override fun invoke() {
        val dialogRef = Ref.ObjectRef<BaseBottomSheetDialog>()
        val bottomSheetDialog = DialogFactory.bottomDialog(ShowDialogBuilder(dialogRef, this.fragment))
        // Filled only after creation, because the builder needed the holder before the sheet
        // existed; it is set before show.
        dialogRef.element = bottomSheetDialog
        bottomSheetDialog.show(this.fragment)
    }
}
