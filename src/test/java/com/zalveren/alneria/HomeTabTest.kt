/*
 * Checks the tab host of HomeTabActivity: the home tab's file list on start, the four tab titles,
 * tab switching through a ChangeTabEvent posted on EventBus, recreation while on the files tab,
 * and the VIP variant with its own fourth tab and a secure window. Each tab's fragment carries a
 * tag equal to its index, which shownTab reads from the tab host's current tab. Static flags such
 * as AdUtil.vipMode are set back in finally blocks so later tests see defaults.
 */
package com.zalveren.alneria

import android.os.Looper
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.common.util.AdUtil
import com.zalveren.alneria.data.bean.UploadFileBean
import com.zalveren.alneria.module.download.MyDownloadFragment
import com.zalveren.alneria.module.home_page.HomePageFragment
import com.zalveren.alneria.module.home_tab.HomeTabActivity
import com.zalveren.alneria.module.middle_page.MiddlePageFragment
import com.zalveren.alneria.module.mine.MineFragment
import com.zalveren.alneria.module.mine.vip.VipFragment
import event.ChangeTabEvent
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

class HomeTabTest : ScreenTest() {
    @Test
    fun startsOnHomeWithTheUsersFiles() {
        // One file is registered and then scanned by id, so the home list shows it as its only
        // row.
        call { doCheckUploadFile(user, "", listOf(UploadFileBean(user, "report.pdf", "", "1.5", "pdf", "-1")), "", "", "", "1", "10") }
        val id = call { getRecentUploadList(user, "", "", "") }.data!!.first().id!!
        call { doScanFile(id, user) }
        val activity = Robolectric.buildActivity(HomeTabActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("the home list") { list.adapter?.itemCount == 1 }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // The failure message dumps every text in the window, to show what was on screen if the
        // row is missing.
        assertTrue(texts(activity.window.decorView).toString(), texts(list).contains("report.pdf"))
    }

    /**
     * The fragment tag is the current tab index as a string.
     */
    private fun shownTab(activity: HomeTabActivity) =
        activity.supportFragmentManager.findFragmentByTag(activity.binding.tabhost.currentTab.toString())

    /**
     * Reads the indicator views of tags 0 to 3 and flattens their texts in tab order.
     */
    private fun tabTitles(activity: HomeTabActivity) =
        (0..3).flatMap { texts(shadowOf(shadowOf(activity.binding.tabhost).getSpecByTag(it.toString())).indicatorAsView) }

    @Test
    fun fourTabsAndAChangeTabEventSwitchesThem() {
        val activity = Robolectric.buildActivity(HomeTabActivity::class.java).setup().get()
        assertEquals(listOf("首页", "文件", "下载", "我的"), tabTitles(activity))
        // In normal mode FLAG_SECURE stays clear on the window.
        assertEquals(0, activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE)
        waitFor("the home tab") { shownTab(activity) is HomePageFragment }
        EventBus.getDefault().post(ChangeTabEvent(2))
        waitFor("the downloads tab") { shownTab(activity) is MyDownloadFragment }
        EventBus.getDefault().post(ChangeTabEvent(1))
        waitFor("the middle page") { shownTab(activity) is MiddlePageFragment }
        EventBus.getDefault().post(ChangeTabEvent(3))
        waitFor("the mine tab") { shownTab(activity) is MineFragment }
        // An event built with no argument goes back to the home tab.
        EventBus.getDefault().post(ChangeTabEvent())
        waitFor("the home tab again") { shownTab(activity) is HomePageFragment }
    }

    @Test
    fun recreatingOnTheFilesTabKeepsOnePagePerTab() {
        val controller = Robolectric.buildActivity(HomeTabActivity::class.java).setup()
        controller.get().switchTab(1)
        waitFor("the middle page") { shownTab(controller.get()) is MiddlePageFragment }
        // The pages come back with the activity while the home page's offer goods arrive.
        val activity = controller.recreate().get()
        // Idles a second so the recreated pages finish their pending loads before the switch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.switchTab(0)
        waitFor("the home tab") { shownTab(activity) is HomePageFragment }
        val file = File.createTempFile("kept", ".pdf").apply { deleteOnExit(); writeText("kept") }
        ShadowToast.reset()
        (shownTab(activity) as HomePageFragment).uploadLocalFile(file.path)
        waitFor("the upload") { ShadowToast.showedToast("上传成功") }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Exactly one success toast, even after a second wait, shows that one home page handled
        // the upload; a duplicate page would add another toast.
        assertEquals(1, ShadowToast.shownToastCount())
    }

    @Test
    fun vipModeEndsOnTheVipTab() {
        // Set before the activity is built, so the tabs and the window flag follow VIP mode; reset
        // in finally because the flag is static.
        AdUtil.vipMode = true
        try {
            val activity = Robolectric.buildActivity(HomeTabActivity::class.java).setup().get()
            assertEquals(listOf("首页", "文件", "下载", "会员"), tabTitles(activity))
            assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
            EventBus.getDefault().post(ChangeTabEvent(3))
            waitFor("the vip tab") { shownTab(activity) is VipFragment }
        } finally {
            AdUtil.vipMode = false
        }
    }
}
