package com.zalveren.alneria.module.home_page

import android.app.Dialog
import com.zalveren.alneria.databinding.DialogVipDiscountBinding
import com.zalveren.alneria.module.mine.MineViewModel
import com.rainy.dialog.CommonBindDialog
import toast.ToastHelper

class RewardCloseRunnable(
    val fragment: HomePageFragment,
    val dialog: Dialog?,
    val bindDialog: CommonBindDialog<DialogVipDiscountBinding>
) : Runnable {
    override fun run() {
        // The space toast and trial flag happen only when the reward callback fires.
        fragment.showRewardAd("reward_close_vip") {
            ToastHelper.show(bindDialog, "已获得50M空间")
            MineViewModel.trialMode = true
        }
        // Dismissed right after the ad is requested, not after the reward; skipped when null.
        dialog?.dismiss()
    }
}
