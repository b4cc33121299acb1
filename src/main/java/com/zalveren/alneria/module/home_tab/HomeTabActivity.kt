/*
 * Hosts the home screen's bottom tabs and builds either the VIP or the default tab set, depending
 * on AdUtil.isVipMode(). initTabs registers the activity as the view model's TabSwitcher, so
 * ChangeTabEvent posts reach switchTab and move the tab host. Activity results are handed on to
 * the fragment under the current tab.
 */
package com.zalveren.alneria.module.home_tab

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import nativead.NativeAdHelper
import com.welsalia.common.module.main.AhzyMainActivity
import com.welsalia.common.util.AdUtil
import com.zalveren.alneria.databinding.FragmentTabHomeBinding
import immersive.ImmersiveHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * HomeTabActivity - 主页面导航控制器
 */
class HomeTabActivity : AhzyMainActivity<FragmentTabHomeBinding, HomeTabViewModel>(), HomeTabViewModel.TabSwitcher {

    override val viewModel: HomeTabViewModel by viewModel()

    // 根据 VIP 状态选择对应的 Tab 管理器
    private var vipTabs: VipHomeTabs? = null
    /**
     * At most one of these is built for each activity instance. The null checks keep a repeated
     * initTabs call from creating a second set.
     */
    private var defaultTabs: DefaultHomeTabs? = null

    private val nativeAdHelper by lazy { NativeAdHelper(this) }

    override fun initTabs(savedInstanceState: Bundle?) {
        // 设置 FLAG_SECURE（防截屏/防录屏）
        if (AdUtil.isVipMode()) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }

        ImmersiveHelper.setup(this)

        // 绑定生命周期

        // 设置 ViewModel 的 TabSwitcher 接口
        viewModel.tabSwitcher = this

        // 根据 VIP 状态初始化 Tabs
        if (AdUtil.isVipMode()) {
            if (vipTabs == null) {
                vipTabs = VipHomeTabs(binding.tabhost, supportFragmentManager, this).apply {
                    setup()
                    tabChangeListener = VipTabChangeListener(this@HomeTabActivity)
                }
            }
        } else {
            if (defaultTabs == null) {
                defaultTabs = DefaultHomeTabs(binding.tabhost, supportFragmentManager, this).apply {
                    setup()
                    tabChangeListener = DefaultTabChangeListener(this@HomeTabActivity)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // VIP tabs are used if present. If initTabs built neither set, the result goes no further
        // than super.
        val activeTabs = vipTabs ?: defaultTabs ?: return

        // 将结果传递给当前标签的 Fragment
        activeTabs.fragmentManager.findFragmentByTag(binding.tabhost.currentTabTag)?.onActivityResult(
            requestCode,
            resultCode,
            data
        )
    }

    // region TabSwitcher implementation

    /**
     * 切换到指定Tab
     */
    override fun switchTab(index: Int) {
        binding.tabhost.currentTab = index
    }

    // endregion
}
