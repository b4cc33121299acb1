/*
 * Drives the VIP discount dialog's countdown: each tick posts a CountdownTextRunnable to refresh
 * the label, and the finish posts a RewardCloseRunnable that shows the reward ad and dismisses
 * waitDialog, both through the dialog's activity onto the UI thread.
 */
package com.zalveren.alneria.module.home_page

import android.app.Dialog
import android.os.CountDownTimer
import com.zalveren.alneria.databinding.DialogVipDiscountBinding
import com.rainy.dialog.CommonBindDialog

class VipDiscountCountDownTimer(
    private val dialog: CommonBindDialog<DialogVipDiscountBinding>,
    private val binding: DialogVipDiscountBinding,
    private val fragment: HomePageFragment,
    private val waitDialog: Dialog?
) : CountDownTimer(5000, 1000) {
    override fun onFinish() {
        dialog.requireActivity().runOnUiThread(RewardCloseRunnable(fragment, waitDialog, dialog))
    }

    override fun onTick(millisUntilFinished: Long) {
        dialog.requireActivity()
            .runOnUiThread(CountdownTextRunnable(dialog, binding, millisUntilFinished))
    }

}
