/*
 * Updates the VIP discount dialog's countdown label with the whole seconds left, run on the UI
 * thread by the countdown timer each tick.
 */
package com.zalveren.alneria.module.home_page

import com.zalveren.alneria.databinding.DialogVipDiscountBinding
import com.rainy.dialog.CommonBindDialog

class CountdownTextRunnable(
    val bindDialog: CommonBindDialog<DialogVipDiscountBinding>,
    val binding: DialogVipDiscountBinding,
    val millisUntilFinished: Long
) : Runnable {
    override fun run() {
        // Skips the update once the host activity is finishing or destroyed.
        if (!bindDialog.requireActivity().isFinishing && !bindDialog.requireActivity().isDestroyed)
            binding.adCountDownTV.text =
                "看视频解锁更大\n内存空间(${millisUntilFinished / 1000}S)"
    }
}
