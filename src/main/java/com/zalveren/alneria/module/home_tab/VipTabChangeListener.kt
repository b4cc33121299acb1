/*
 * On every tab switch in VIP mode, creates a new interstitial helper for the inter_change_tab
 * placement and shows it, finishing with a no-op action.
 */
package com.zalveren.alneria.module.home_tab

import android.widget.TabHost

/**
 * VIP 用户 Tab 切换监听器
 */
class VipTabChangeListener(private val activity: HomeTabActivity) : TabHost.OnTabChangeListener {

    override fun onTabChanged(tabId: String?) {
        // 切换Tab时检查插屏广告
        com.welsalia.common.topon.InterstitialAdHelper(activity, "inter_change_tab", null, null)
            .show(UnitActionWrapper(VipNoOpAction), false, null)
    }
}
