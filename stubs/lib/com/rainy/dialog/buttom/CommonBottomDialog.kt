// Stands in for com.rainy.dialog.buttom CommonBottomDialog (dialog library): a bottom dialog that runs its bind action with (binding, dialog).
package com.rainy.dialog.buttom

import android.app.Dialog
import androidx.databinding.ViewDataBinding

open class CommonBottomDialog<B : ViewDataBinding?> : BaseBottomSheetDialog() {
    var bindAction: ((B & Any, Dialog) -> Unit)? = null

    @Suppress("UNCHECKED_CAST")
    override fun onBind(binding: ViewDataBinding, dialog: Dialog) {
        bindAction?.invoke(binding as (B & Any), dialog)
    }
}
