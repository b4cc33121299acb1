/*
 * Sets up a full-width, full-height discount dialog that can't be dismissed by tapping outside or
 * pressing back. Its bind step fills the layout from a GoodInfo, hides the pay-way row and wires
 * the close, next and ad clicks to the fragment. The same step starts a DiscountCountdownTimer and
 * stores it on the fragment.
 */
package com.zalveren.alneria.module.mine.vip

import android.app.Dialog
import android.view.View

import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.module.wechatlogin.DialogClickListener
import com.zalveren.alneria.R
import com.zalveren.alneria.databinding.DialogVipDiscountBinding
import com.zalveren.alneria.module.filelist.ClickActionListener
import com.rainy.dialog.CommonBindDialog

import listener.DeleteClickListener

class DiscountDialogConfigurer(
    private val goodInfo: GoodInfo,
    private val fragment: VipFragment
) : Function1<CommonBindDialog<DialogVipDiscountBinding>, Unit> {

    override fun invoke(bindDialog: CommonBindDialog<DialogVipDiscountBinding>) {
        bindDialog.setWidthScale(1.0f)
        bindDialog.heightScale = 1.0f
        bindDialog.gravity = 1
        bindDialog.layoutId = R.layout.dialog_vip_discount
        bindDialog.setOutsideCancelable(false)
        bindDialog.setBackCancelable(false)
        // Each run of this bind action creates and starts a new timer and replaces the fragment's
        // earlier reference; start() returns the timer itself, so it can be assigned directly.
        bindDialog.bindAction = { binding: DialogVipDiscountBinding, dialog: Dialog ->
            binding.lifecycleOwner = bindDialog.requireActivity()
            binding.viewModel = goodInfo
            binding.onClickClose = DeleteClickListener(3, dialog, bindDialog, fragment)
            binding.onClickNext = DialogClickListener(dialog, fragment, 2)
            binding.onClickAd = ClickActionListener(2, bindDialog, dialog, fragment)
            binding.discountPrice.text = "${goodInfo.realPrice}"
            binding.vipName.text = "${goodInfo.name}"
            binding.choosePayWayLL.visibility = View.GONE
            fragment.countDownTimer = DiscountCountdownTimer(bindDialog, binding, dialog).start()
        }
    }
}
