package com.zalveren.alneria.module.home_page

import com.zalveren.alneria.databinding.DialogVipDiscountBinding
import com.zalveren.alneria.module.mine.MineViewModel
import com.rainy.dialog.CommonBindDialog
import toast.ToastHelper

class VipSpaceRewardAction(
    private val dialog: CommonBindDialog<DialogVipDiscountBinding>,
) : () -> Unit {
    /**
     * Grants the reward state without showing an ad; also sets the global trial flag.
     */
    override fun invoke() {
        ToastHelper.show(dialog, "已获得50M空间")
        MineViewModel.trialMode = true
    }
}
