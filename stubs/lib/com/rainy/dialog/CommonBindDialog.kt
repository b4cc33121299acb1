// Stands in for com.rainy.dialog CommonBindDialog (dialog library): runs its bind action with (binding, dialog).
package com.rainy.dialog

import android.app.Dialog
import androidx.databinding.ViewDataBinding

open class CommonBindDialog<B : ViewDataBinding?> : BaseDialog() {
    var bindAction: ((B & Any, Dialog) -> Unit)? = null

    @Suppress("UNCHECKED_CAST")
    override fun onBind(binding: ViewDataBinding, dialog: Dialog) {
        bindAction?.invoke(binding as (B & Any), dialog)
    }
}
