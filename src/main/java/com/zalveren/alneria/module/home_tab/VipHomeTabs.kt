/*
 * Sets up the tabs for VIP mode. The first three tabs, all icons and the text color match
 * DefaultHomeTabs, but the fourth tab holds VipFragment with the tab_vip title. HomeTabActivity
 * builds it only when AdUtil.isVipMode() is true and pairs it with VipTabChangeListener. A null
 * tab host or fragment manager throws NullPointerException at construction.
 */
package com.zalveren.alneria.module.home_tab

import android.content.Context
import android.graphics.Color
import androidx.fragment.app.FragmentManager
import com.welsalia.base.widget.tab.StableFragmentTabHost
import com.zalveren.alneria.R
import com.zalveren.alneria.module.download.MyDownloadFragment
import com.zalveren.alneria.module.home_page.HomePageFragment
import com.zalveren.alneria.module.middle_page.MiddlePageFragment
import com.zalveren.alneria.module.mine.vip.VipFragment
import tabs.BaseFragmentTabs

/**
 * VIP 用户 Tabs 管理
 */
class VipHomeTabs(
    tabHost: StableFragmentTabHost?,
    fragmentManager: FragmentManager?,
    context: Context
) : BaseFragmentTabs(tabHost!!, fragmentManager!!, context) {

    /**
     * Computed on each read, unlike the stored arrays below. The icon arrays reuse the default
     * tabs' resources, including the mine icons for the fourth tab.
     */
    override val fragmentClasses: Array<Class<*>>
        get() = arrayOf<Class<*>>(
            HomePageFragment::class.java,
            MiddlePageFragment::class.java,
            MyDownloadFragment::class.java,
            VipFragment::class.java

        )

    override val textColor = Color.parseColor("#FF333333")
    override val selectedIcons = arrayOf<Int>(
        R.mipmap.ic_tab_home_selected,
        R.mipmap.ic_tab_middle_page_selected,
        R.mipmap.ic_tab_material_selected,
        R.mipmap.ic_tab_mine_selected,
    )
    override val unselectedIcons = arrayOf<Int>(
        R.mipmap.ic_tab_home_unselected,
        R.mipmap.ic_tab_middle_page_unselected,
        R.mipmap.ic_tab_material_unselected,
        R.mipmap.ic_tab_mine_unselected,
    )
    override val titles = arrayOf<Int>(
        R.string.tab_home,
        R.string.tab_middle_page,
        R.string.tab_collection,
        R.string.tab_vip
    )

    /**
     * No extra work on creation or restore.
     */
    override fun onTabsCreated() {}
    override fun onTabsRestored() {}
}
