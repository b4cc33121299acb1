/*
 * When run, shows a reward ad from the binding dialog's activity, with a bonus-space action tied
 * to that dialog, and then dismisses the plain dialog if one was given.
 */
package com.welsalia.base.arch

import android.app.Dialog
import com.rainy.dialog.CommonBindDialog
import com.welsalia.common.topon.RewardAdHelper
import com.zalveren.alneria.databinding.DialogVipDiscountBinding
import com.zalveren.alneria.module.mine.vip.DiscountCountdownTimer

class FragmentDialogRunnable(
    kind: Int,
    private val bindDialog: CommonBindDialog<DialogVipDiscountBinding>,
    private val dialog: Dialog?
) : Runnable {
    override fun run() {
        RewardAdHelper(bindDialog.requireActivity()).show(DiscountCountdownTimer.BonusSpaceAction(bindDialog))
        dialog?.dismiss()
    }
}
