/*
 * Opens the "+" bottom sheet built by ShowDialogBuilder on the fragment, passing the builder a
 * holder that points at the sheet once it exists.
 */
package com.zalveren.alneria.module.middle_page

import com.rainy.dialog.DialogFactory
import com.rainy.dialog.buttom.BaseBottomSheetDialog
import kotlin.jvm.internal.Ref

/**
 * 构造并展示底部操作面板。
 */
class ShowAddFileDialogAction(private val fragment: MiddlePageFragment) : () -> Unit {

    override fun invoke() {
        // The builder receives the holder before the sheet exists. element is set right after
        // creation and before show.
        val ref = Ref.ObjectRef<BaseBottomSheetDialog>()
        val dialog = DialogFactory.bottomDialog(
            ShowDialogBuilder(ref, fragment)
        )
        ref.element = dialog
        dialog.show(fragment)
    }
}
