/*
 * When invoked, shows a toast through the dialog and sets the shared MineViewModel.isTrialMode
 * flag to true, which other screens reading that flag will see.
 */
package com.zalveren.alneria.module.mine.vip

import com.zalveren.alneria.databinding.DialogVipDiscountBinding
import com.zalveren.alneria.module.mine.MineViewModel
import com.rainy.dialog.CommonBindDialog

class FreeSpaceGrantedAction(private val dialog: CommonBindDialog<DialogVipDiscountBinding>) : () -> Unit {

    override fun invoke() {
        toast.ToastHelper.show(dialog, "已获得50M空间")
        MineViewModel.isTrialMode = true
    }

}
