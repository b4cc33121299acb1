/*
 * Fragment base that pairs a data binding with a view model. On view creation it shows or hides
 * the activity's action bar and ties a centered progress spinner to the view model's loading flag;
 * it also offers interstitial and reward ad helpers. The spinner is added to the activity's
 * content frame, not to the fragment's view, so onDestroyView removes it.
 */
package com.zalveren.alneria.module.base

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.welsalia.base.arch.BaseBindingFragment
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.common.topon.InterstitialAdHelper
import com.welsalia.common.topon.RewardAdHelper
import com.welsalia.common.util.AdUtil

abstract class MYBaseFragment<VB : ViewDataBinding, VM : BaseViewModel> : BaseBindingFragment<VB>() {
    abstract val viewModel: VM

    open fun isNeedToolbar() = false

    open fun isAdEnabled() = true

    private var progress: ProgressBar? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as? AppCompatActivity)?.supportActionBar?.run { if (isNeedToolbar()) show() else hide() }
        // Observed with viewLifecycleOwner, so the observer ends with each view and is added again
        // for the next one.
        viewModel.loading.observe(viewLifecycleOwner, Observer { showProgress(it) })
        super.onViewCreated(view, savedInstanceState)
    }

    private fun showProgress(show: Boolean) {
        // Returns without change if the activity has no content frame.
        val content = requireActivity().findViewById<FrameLayout>(android.R.id.content) ?: return
        // The progress == null guard means repeated true values add only one spinner; false
        // removes it and clears the field, so the next true adds a fresh one.
        if (show && progress == null) {
            progress = ProgressBar(requireContext())
            content.addView(progress, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        } else if (!show) {
            progress?.let { content.removeView(it) }
            progress = null
        }
    }

    override fun onDestroyView() {
        showProgress(false)
        super.onDestroyView()
    }

    fun showInterstitialAd(placementId: String, afterAd: () -> Unit) {
        if (isAdEnabled() && !AdUtil.isAdFree()) {
            InterstitialAdHelper(requireActivity(), placementId, null, null).show(afterAd, false, null)
        } else {
            // When ads are off for this fragment or the user is ad-free, afterAd runs at once and
            // no ad is shown.
            afterAd()
        }
    }

    fun showRewardAd(placementId: String, onReward: () -> Unit) {
        RewardAdHelper(requireActivity()).show(onReward)
    }
}
