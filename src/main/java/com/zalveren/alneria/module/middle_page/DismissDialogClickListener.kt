/*
 * Dismisses the dialog held in a shared reference when a view is clicked. The reference is read at
 * click time, so a dialog assigned after this listener is built is still found.
 */
package com.zalveren.alneria.module.middle_page

import android.view.View
import com.rainy.dialog.CommonBindDialog
import kotlin.jvm.internal.Ref

internal class DismissDialogClickListener(
    val bindDialog: Ref.ObjectRef<out CommonBindDialog<*>?>,
    val mode: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // A null element, such as no dialog assigned yet, makes the click do nothing.
                bindDialog.element?.dismiss()
            }

            else -> {
                bindDialog.element?.dismiss()
            }
        }
    }
}
