/*
 * A Runnable that writes the remaining whole seconds into the discount dialog's countdown text. It
 * skips the write once the dialog's activity is finishing or destroyed.
 */
package com.zalveren.alneria.module.mine.vip

import com.zalveren.alneria.databinding.DialogVipDiscountBinding
import com.rainy.dialog.CommonBindDialog

class CountDownTextUpdater(
    private val dialog: CommonBindDialog<DialogVipDiscountBinding>,
    private val binding: DialogVipDiscountBinding,
    private val countDownMillis: Long
) : Runnable {

    override fun run() {
        if (!dialog.requireActivity().isFinishing && !dialog.requireActivity().isDestroyed) {
            // Integer division drops the part of a second, so 59999 ms shows as 59S; the value is
            // fixed at construction.
            binding.adCountDownTV.text = "看视频解锁更大\n内存空间(${countDownMillis / 1000}S)"
        }
    }
}
