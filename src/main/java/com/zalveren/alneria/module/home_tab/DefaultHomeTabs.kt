/*
 * Sets up the bottom tabs for users not in VIP mode: four fragment classes with their icons,
 * titles and text color, all passed to BaseFragmentTabs. HomeTabActivity builds it, calls setup(),
 * then attaches DefaultTabChangeListener. A null tab host or fragment manager throws
 * NullPointerException as the object is built.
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
import com.zalveren.alneria.module.mine.MineFragment
import tabs.BaseFragmentTabs

/**
 * 普通用户 Tabs 管理
 */
class DefaultHomeTabs(
    tabHost: StableFragmentTabHost?,
    fragmentManager: FragmentManager?,
    context: Context
) : BaseFragmentTabs(tabHost!!, fragmentManager!!, context) {

    /**
     * This is a getter, so each read builds a new array, while the arrays below are stored once.
     * Every array lists four entries in the same tab order, so change them together.
     */
    override val fragmentClasses: Array<Class<*>>
        get() = arrayOf(
            HomePageFragment::class.java,
            MiddlePageFragment::class.java,
            MyDownloadFragment::class.java,
            MineFragment::class.java
        )

    override val textColor = Color.parseColor("#FF333333")
    override val selectedIcons = arrayOf(
        R.mipmap.ic_tab_home_selected,
        R.mipmap.ic_tab_middle_page_selected,
        R.mipmap.ic_tab_material_selected,
        R.mipmap.ic_tab_mine_selected,
    )
    override val unselectedIcons = arrayOf(
        R.mipmap.ic_tab_home_unselected,
        R.mipmap.ic_tab_middle_page_unselected,
        R.mipmap.ic_tab_material_unselected,
        R.mipmap.ic_tab_mine_unselected,
    )
    override val titles = arrayOf(
        R.string.tab_home,
        R.string.tab_middle_page,
        R.string.tab_collection,
        R.string.tab_mine
    )

    /**
     * Both hooks are empty, so nothing extra runs after tabs are created or restored.
     */
    override fun onTabsCreated() {}
    override fun onTabsRestored() {}
}
