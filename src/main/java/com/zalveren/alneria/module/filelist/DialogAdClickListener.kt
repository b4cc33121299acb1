/*
 * Click handler for a button of the home page's VIP discount dialog.
 */
package com.zalveren.alneria.module.filelist

import android.app.Dialog
import android.view.View
import com.rainy.dialog.CommonBindDialog
import com.zalveren.alneria.databinding.DialogVipDiscountBinding
import com.zalveren.alneria.module.home_page.HomePageFragment
import com.zalveren.alneria.module.home_page.VipSpaceRewardAction

/**
 * The ad button of the home page's VIP offer: a reward ad grants the free space, then the offer
 * closes.
 */
class DialogAdClickListener(
    kind: Int,
    private val fragment: HomePageFragment,
    private val dialog: Dialog?,
    private val bindDialog: CommonBindDialog<DialogVipDiscountBinding>
) : View.OnClickListener {
    override fun onClick(v: View) {
        // VipSpaceRewardAction receives bindDialog; the dismissal and the countdown cancel below
        // run straight after showRewardAd returns.
        fragment.showRewardAd("reward_ad_common", VipSpaceRewardAction(bindDialog))
        dialog?.dismiss()
        fragment.countDownTimer?.cancel()
    }
}
