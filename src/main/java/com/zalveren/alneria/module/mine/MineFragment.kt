/*
 * Shows the mine page's storage usage: onResume asks the view model for account space when a user
 * is logged in, the result handler posts it, and an observer on spaceLoadedLiveData turns it into
 * a size label and progress bar. Without a user, onResume writes a fixed default label instead.
 * initView also binds the view model, sets up immersive bars, may block screen capture and may
 * load a native ad.
 */
package com.zalveren.alneria.module.mine

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.welsalia.common.AhzyCommonHelper
import com.welsalia.common.data.bean.AhzyGlobalLiveData
import com.welsalia.common.module.mine.AhzyMineFragment
import com.welsalia.common.util.AdUtil
import nativead.NativeAdHelper
import com.zalveren.alneria.databinding.FragmentMineBinding
import immersive.ImmersiveHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

class MineFragment : AhzyMineFragment<FragmentMineBinding, MineViewModel>() {

    val supportEmail: String = "support@mail.example"

    // 使用 koin 注入 ViewModel
    private val viewModel: MineViewModel by viewModel()

    // 直接实现将 ViewModel 关联到当前 Fragment
    override fun createViewModel() = viewModel
    
    // 原生广告帮助类，首次使用时创建
    private val nativeAdHelper by lazy {
        NativeAdHelper(requireActivity())
    }

    override fun createTextView() = TextView(requireContext())

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        // Lets the layout's LiveData bindings update while this fragment is active.
        mViewBinding.lifecycleOwner = this
        mViewBinding.page = this
        mViewBinding.setViewModel(viewModel)

        // 沉浸式状态栏和导航栏
        ImmersiveHelper.setup(requireActivity())

        // 禁用屏幕录制和截屏
        if (AdUtil.isSecureEnabled()) {
            requireActivity().window.setFlags(
                android.view.WindowManager.LayoutParams.FLAG_SECURE,
                android.view.WindowManager.LayoutParams.FLAG_SECURE
            )
        }

        // 监听空间加载状态，数据准备好后更新UI
        viewModel.spaceLoadedLiveData.observe(viewLifecycleOwner) {
            if (it) {
                val space = viewModel.accountSpaceLiveData.value
                if (space != null) {
                    if (space.totalStorageUsedMb != null && space.storageLimitGb != null) {
                        val used = space.totalStorageUsedMb?.toDouble() ?: 0.0
                        // With storageLimitGb 200 outside trial mode, limit is 150; used 75 gives
                        // "75.0MB/150.0MB" and progress 50.
                        val limit = (space.storageLimitGb?.toDouble() ?: 0.0) - (if (MineViewModel.isTrialMode) 0 else 50)
                        mViewBinding.tvSize.text =
                            "${used}MB/${limit}MB"
                        val progress = (used / limit * 100).toInt()
                        // Capped at 100 when used exceeds limit, e.g. 180 of 150 gives 120, shown
                        // as 100.
                        mViewBinding.progressBar.progress =
                            if (progress <= 100) progress else 100
                    } else {
                        // If either size field is null, the fixed label depends only on trial
                        // mode.
                        mViewBinding.tvSize.text =
                            if (MineViewModel.isTrialMode) "0MB/200MB" else "0MB/150MB"
                        mViewBinding.progressBar.progress = 0
                    }
                }
            }
        }

        // 加载原生广告
        if (AdUtil.isAdPlaceEnabled("native_mine") && !AdUtil.isAdHidden()) {
            // The ad shows only when the placement is enabled, ads are not hidden and the user is
            // not ad-free.
            if (!AhzyCommonHelper.isAdFree(requireContext())) {
                nativeAdHelper.showNativeAd("YOUR_NATIVE_AD_PLACEMENT_ID", mViewBinding.nativeAdView)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the space figures refresh each time the page comes back.
        if (AhzyGlobalLiveData.oAhzyUserLiveData.value != null) {
            viewModel.run {
                //获取空间使用情况
                execute {
                    fetchAccountSpace()
                }.onSuccess {
                    handleAccountSpaceResult(it)
                }.onError(FreeSpaceErrorHandler())
            }
        } else {
            mViewBinding.tvSize.text = "0MB/200MB"
            mViewBinding.progressBar.progress = 0
        }
    }

    companion object {
        const val defaultFlag = 0
        /**
         * Held on the companion, so one instance is shared by all MineFragment instances; it
         * starts false.
         */
        var netFlag = MutableLiveData(false)
    }

}
