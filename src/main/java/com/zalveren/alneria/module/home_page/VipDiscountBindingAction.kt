/*
 * Binds the VIP discount dialog layout. It supplies GoodInfo as the view model, wires the close,
 * next and ad listeners, shows the item's name and real price, hides the pay-way row and starts a
 * countdown timer held by the fragment.
 */
package com.zalveren.alneria.module.home_page

import android.app.Dialog
import android.view.View
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.module.wechatlogin.DialogClickListener
import com.zalveren.alneria.databinding.DialogVipDiscountBinding
import com.zalveren.alneria.module.filelist.ClickActionListener
import com.zalveren.alneria.module.filelist.DialogAdClickListener
import com.rainy.dialog.CommonBindDialog

class VipDiscountBindingAction(
    private val bindDialog: CommonBindDialog<DialogVipDiscountBinding>,
    private val goodInfo: GoodInfo,
    private val fragment: HomePageFragment
) : (DialogVipDiscountBinding, Dialog?) -> Unit {
    override operator fun invoke(binding: DialogVipDiscountBinding, dialog: Dialog?) {
        // Data binding needs a lifecycle owner to observe LiveData in the layout; the hosting
        // activity serves here.
        binding.setLifecycleOwner(bindDialog.requireActivity())
        binding.setViewModel(goodInfo)
        binding.setOnClickClose(DialogClickListener(dialog, fragment, 1))
        binding.setOnClickNext(ClickActionListener(1, bindDialog, dialog, fragment))
        binding.setOnClickAd(DialogAdClickListener(1, fragment, dialog, bindDialog))
        binding.choosePayWayLL.visibility = View.GONE
        // String concatenation turns realPrice and name into text, so a null field shows as the
        // word null.
        binding.discountPrice.setText("" + goodInfo.realPrice)
        binding.vipName.setText("" + goodInfo.name)
        binding.choosePayWayLL.visibility = View.GONE
        // The timer starts on each bind, and this assignment replaces any timer reference the
        // fragment held before.
        fragment.countDownTimer =
            VipDiscountCountDownTimer(bindDialog, binding, fragment, dialog).start()
    }
}
