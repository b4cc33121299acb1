package com.zalveren.alneria.module.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import com.welsalia.base.arch.BaseBindingFragment
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.common.topon.InterstitialAdHelper
import com.welsalia.common.topon.RewardAdHelper
import com.welsalia.common.util.AdUtil

abstract class MYBaseFragment<VB : ViewDataBinding, VM : BaseViewModel> : BaseBindingFragment<VB>() {
    abstract val viewModel: VM

    open fun isNeedToolbar() = false

    open fun isAdEnabled() = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as? AppCompatActivity)?.supportActionBar?.run { if (isNeedToolbar()) show() else hide() }
        super.onViewCreated(view, savedInstanceState)
    }

    fun showInterstitialAd(placementId: String, afterAd: () -> Unit) {
        if (isAdEnabled() && !AdUtil.isAdFree()) {
            InterstitialAdHelper(requireActivity(), placementId, null, null).show(afterAd, false, null)
        } else {
            afterAd()
        }
    }

    fun showRewardAd(placementId: String, onReward: () -> Unit) {
        RewardAdHelper(requireActivity()).show(onReward)
    }
}
