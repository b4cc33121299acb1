/*
 * Stores the fetched goods list in the view model. If the list has entries, it offers the first
 * one in a VIP discount dialog, but only to non-VIP users and only while the hosting activity is
 * neither finishing nor destroyed.
 */
package com.zalveren.alneria.module.home_page

import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.util.AdUtil
import com.rainy.dialog.DialogFactory
import kotlinx.coroutines.CoroutineScope

internal class GoodsListHandler(private val fragment: HomePageFragment) :
    suspend (CoroutineScope, List<GoodInfo>?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, goodList: List<GoodInfo>?) {
        fragment.viewModel.goodInfoList.value = goodList
        // A null or empty list is still stored above, but nothing is shown. Reading back `.value`
        // gives the list that was just assigned.
        if (fragment.viewModel.goodInfoList.value != null && fragment.viewModel.goodInfoList.value!!.isNotEmpty()) {
            val goodInfo = fragment.viewModel.goodInfoList.value!![0]
            // Only offer the first good while the activity is still alive
            if (!fragment.requireActivity().isFinishing && !fragment.requireActivity()
                    .isDestroyed
            ) {
                // The VIP check comes last, so VIP users still get the list stored but never see
                // the dialog.
                if (!AdUtil.isVip()) {
                    DialogFactory.create(VipDiscountDialogConfigurer(goodInfo, fragment))
                        .show(fragment)
                }
            }
        }
    }
}
