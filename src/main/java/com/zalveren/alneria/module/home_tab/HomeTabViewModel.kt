/*
 * Links ChangeTabEvent to the tabs: the subscriber runs on the main thread and passes the event's
 * index to the TabSwitcher that is set. If no switcher is set, the event is ignored.
 */
package com.zalveren.alneria.module.home_tab

import android.app.Application
import com.zalveren.alneria.module.base.MYBaseViewModel
import event.ChangeTabEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 首页Tab切换ViewModel
 */
class HomeTabViewModel(app: Application) : MYBaseViewModel(app) {

    var tabSwitcher: TabSwitcher? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeTab(changeTabEvent: ChangeTabEvent) {
        tabSwitcher?.switchTab(changeTabEvent.index)
    }

    /**
     * Tab切换接口
     */
    interface TabSwitcher {
        /**
         * 切换到指定Tab
         */
        fun switchTab(index: Int)
    }

}
