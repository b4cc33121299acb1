/*
 * Counts down five seconds on the VIP discount dialog in one-second steps, passing each step's
 * remaining time to CountDownTextUpdater and the finish to FragmentDialogRunnable, both run on the
 * dialog activity's UI thread.
 */
package com.zalveren.alneria.module.mine.vip

import android.app.Dialog
import android.os.CountDownTimer

import com.welsalia.base.arch.FragmentDialogRunnable
import com.zalveren.alneria.databinding.DialogVipDiscountBinding
import com.zalveren.alneria.module.mine.MineViewModel
import com.rainy.dialog.CommonBindDialog

import toast.ToastHelper

class DiscountCountdownTimer(
    val bindDialog: CommonBindDialog<DialogVipDiscountBinding>,
    val binding: DialogVipDiscountBinding,
    val dialog: Dialog
) : CountDownTimer(5000, 1000) {

    class BonusSpaceAction(
        private val bindDialog: CommonBindDialog<DialogVipDiscountBinding>
    ) : () -> Unit {
        override fun invoke() {
            ToastHelper.show(bindDialog, "已获得50M空间")
            MineViewModel.isTrialMode = true
        }
    }

    /**
     * runOnUiThread runs the runnable at once when already on the UI thread and otherwise posts it
     * there.
     */
    override fun onFinish() {
        bindDialog.requireActivity().runOnUiThread(FragmentDialogRunnable(1, bindDialog, dialog))
    }

    /**
     * millisUntilFinished starts near 5000 and falls toward 0; the updater gets it unchanged.
     */
    override fun onTick(millisUntilFinished: Long) {
        bindDialog.requireActivity().runOnUiThread(CountDownTextUpdater(bindDialog, binding, millisUntilFinished))
    }

    companion object {
        const val ZERO: Int = 0
    }
}
