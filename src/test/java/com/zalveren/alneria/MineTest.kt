package com.zalveren.alneria

import android.content.Intent
import android.view.View
import com.welsalia.base.util.FragmentHostActivity
import com.zalveren.alneria.data.bean.UploadFileBean
import com.zalveren.alneria.module.home_tab.HomeTabActivity
import com.zalveren.alneria.module.mine.MineFragment
import com.zalveren.alneria.module.mine.MineViewModel
import com.zalveren.alneria.module.mine.vip.VipFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class MineTest : ScreenTest() {
    @After
    fun endTrial() {
        MineViewModel.isTrialMode = false
    }

    @Test
    fun usedAndLimitFromTheBackendAndFiftyMoreAfterTheRewardAd() {
        call { doCheckUploadFile(user, "", listOf(UploadFileBean(user, "movie.mp4", "", "30", "mp4", "-1")), "", "", "", "1", "10") }
        val tabs = Robolectric.buildActivity(HomeTabActivity::class.java).setup()
        tabs.get().switchTab(3)
        waitFor("the mine page") { tabs.get().supportFragmentManager.findFragmentByTag("3")?.view != null }
        val mine = tabs.get().supportFragmentManager.findFragmentByTag("3") as MineFragment
        waitFor("the space, saw ${mine.mViewBinding.tvSize.text}") { mine.mViewBinding.tvSize.text.toString() == "30.0MB/150.0MB" }
        assertEquals(20, mine.mViewBinding.progressBar.progress)

        // the reward ad on the VIP offer grants the trial space
        val intent = Intent(RuntimeEnvironment.getApplication(), FragmentHostActivity::class.java)
            .putExtra(FragmentHostActivity.EXTRA_FRAGMENT, VipFragment::class.java.name)
        tabs.pause().stop()
        val vip = Robolectric.buildActivity(FragmentHostActivity::class.java, intent).setup()
        waitFor("the offer") { ShadowDialog.getLatestDialog()?.isShowing == true && adButton() != null }
        adButton()!!.performClick()
        waitFor("the reward toast") { ShadowToast.getTextOfLatestToast() == "已获得50M空间" }
        vip.pause().stop().destroy()

        tabs.restart().resume()
        waitFor("the trial space, saw ${mine.mViewBinding.tvSize.text}") { mine.mViewBinding.tvSize.text.toString() == "30.0MB/200.0MB" }
        assertEquals(15, mine.mViewBinding.progressBar.progress)
    }

    private fun adButton() = texts(ShadowDialog.getLatestDialog().window!!.decorView).firstOrNull { it.startsWith("看视频解锁更大") }
        ?.let { text -> ArrayList<View>().also { ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull() }
}
