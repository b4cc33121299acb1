package com.zalveren.alneria.data.adapter

import android.app.Dialog
import android.view.View
import com.rainy.dialog.BaseDialog
import kotlin.jvm.internal.Ref

class DismissDialogListener(
    val target: Any?,
    val mode: Int,
) : View.OnClickListener {
    /**
     * Mode 0 expects a Dialog or null. Any other mode expects a Ref whose element is a
     * BaseDialog or null.
     */
    override fun onClick(v: View?) {
        when (mode) {
            0 -> (target as Dialog?)?.cancel()
            else -> (target as Ref.ObjectRef<*>).element?.let { dialog ->
                (dialog as BaseDialog).dismiss()
            }
        }
    }
}
