/*
 * Dismisses whatever dialog the Ref holds at click time; an empty Ref makes the click do nothing.
 */
package com.welsalia.common.module.main

import android.view.View
import com.rainy.dialog.BaseDialog
import kotlin.jvm.internal.Ref

class CloseDialogClickListener(private val dialog: Ref.ObjectRef<out BaseDialog?>, kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.element?.dismiss()
    }
}
