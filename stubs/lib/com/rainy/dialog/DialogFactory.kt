// Stands in for com.rainy.dialog DialogFactory (dialog library): builds a dialog and applies its settings.
package com.rainy.dialog

import androidx.databinding.ViewDataBinding
import com.rainy.dialog.buttom.CommonBottomDialog

object DialogFactory {
    fun <B : ViewDataBinding?> create(config: CommonBindDialog<B>.() -> Unit): CommonBindDialog<B> =
        CommonBindDialog<B>().apply(config)

    fun <B : ViewDataBinding?> bottomDialog(config: CommonBottomDialog<B>.() -> Unit): CommonBottomDialog<B> =
        CommonBottomDialog<B>().apply(config)
}
