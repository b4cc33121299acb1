/*
 * Click listener that closes the dialog held in a shared ref. When the ref is empty at click time,
 * the click does nothing.
 */
package com.zalveren.alneria.module.home_page

import android.view.View
import com.rainy.dialog.CommonBindDialog
import kotlin.jvm.internal.Ref

/**
 * Dismisses whatever dialog the ref holds at click time.
 */
class DialogDismissClickListener(
    private val bindDialog: Ref.ObjectRef<out CommonBindDialog<*>?>,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        bindDialog.element?.dismiss()
    }
}
