/*
 * Configures a CommonBindDialog for the VIP discount offer. It sets full width and height scale
 * and the discount layout. Touching outside and pressing back both fail to dismiss it. A
 * VipDiscountBindingAction fills the layout.
 */
package com.zalveren.alneria.module.home_page

import com.welsalia.common.data.bean.GoodInfo
import com.zalveren.alneria.R
import com.zalveren.alneria.databinding.DialogVipDiscountBinding
import com.rainy.dialog.CommonBindDialog

class VipDiscountDialogConfigurer(
    private val goodInfo: GoodInfo,
    private val fragment: HomePageFragment
) : (CommonBindDialog<DialogVipDiscountBinding>) -> Unit {
    override operator fun invoke(dialog: CommonBindDialog<DialogVipDiscountBinding>) {
        dialog.setWidthScale(1f)
        dialog.heightScale = 1f
        dialog.gravity = 1
        dialog.layoutId = R.layout.dialog_vip_discount
        dialog.setOutsideCancelable(false)
        dialog.setBackCancelable(false)
        // The action receives this same dialog, so its listeners and timer can refer back to it.
        dialog.bindAction = VipDiscountBindingAction(dialog, goodInfo, fragment)
    }
}
