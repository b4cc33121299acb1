/*
 * Checks the mine page's storage line and progress bar. The first test records a 30 MB upload,
 * opens the mine tab inside HomeTabActivity and reads the size text. It then plays the reward ad
 * from the VIP offer and checks that the limit rises by 50 MB once the tab comes back to the
 * front. The second test feeds space values straight into the page's view model to pin down the
 * formatting and percentage rules. Trial mode lives in a static flag on MineViewModel, so it is
 * reset after every test.
 */
package com.zalveren.alneria

import android.content.Intent
import android.view.View
import com.welsalia.base.util.FragmentHostActivity
import com.zalveren.alneria.data.bean.AccountSpaceResponse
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
        // The flag is static and outlives the test instance, so a test that switched it on would
        // change the limit every later test sees.
        MineViewModel.isTrialMode = false
    }

    @Test
    fun usedAndLimitFromTheBackendAndFiftyMoreAfterTheRewardAd() {
        // Gives the backend 30 MB of use ("30" is the size field) before the page loads, so the
        // first reading is 30 of 150.
        call { doCheckUploadFile(user, "", listOf(UploadFileBean(user, "movie.mp4", "", "30", "mp4", "-1")), "", "", "", "1", "10") }
        val tabs = Robolectric.buildActivity(HomeTabActivity::class.java).setup()
        tabs.get().switchTab(3)
        // The tab's fragment is attached asynchronously, so its view is polled for before the
        // binding is read.
        waitFor("the mine page") { tabs.get().supportFragmentManager.findFragmentByTag("3")?.view != null }
        val mine = tabs.get().supportFragmentManager.findFragmentByTag("3") as MineFragment
        waitFor("the space, saw ${mine.mViewBinding.tvSize.text}") { mine.mViewBinding.tvSize.text.toString() == "30.0MB/150.0MB" }
        // The progress is a whole percentage: 30 / 150 = 20.
        assertEquals(20, mine.mViewBinding.progressBar.progress)

        // the reward ad on the VIP offer grants the trial space
        val intent = Intent(RuntimeEnvironment.getApplication(), FragmentHostActivity::class.java)
            .putExtra(FragmentHostActivity.EXTRA_FRAGMENT, VipFragment::class.java.name)
        // The tabs are stopped here and restarted later, and the test relies on the mine page
        // picking up the new limit when it resumes.
        tabs.pause().stop()
        val vip = Robolectric.buildActivity(FragmentHostActivity::class.java, intent).setup()
        // The VIP fragment shows its offer as a dialog, and the test waits until the ad button can
        // be found in it.
        waitFor("the offer") { ShadowDialog.getLatestDialog()?.isShowing == true && adButton() != null }
        adButton()!!.performClick()
        waitFor("the reward toast") { ShadowToast.getTextOfLatestToast() == "已获得50M空间" }
        vip.pause().stop().destroy()

        // After the reward, trial mode adds 50 MB, so the same 30 MB reads 30 / 200 = 15 percent.
        tabs.restart().resume()
        waitFor("the trial space, saw ${mine.mViewBinding.tvSize.text}") { mine.mViewBinding.tvSize.text.toString() == "30.0MB/200.0MB" }
        assertEquals(15, mine.mViewBinding.progressBar.progress)
    }

    @Test
    fun spaceTextAndProgressRules() {
        val tabs = Robolectric.buildActivity(HomeTabActivity::class.java).setup()
        tabs.get().switchTab(3)
        waitFor("the mine page") { tabs.get().supportFragmentManager.findFragmentByTag("3")?.view != null }
        val mine = tabs.get().supportFragmentManager.findFragmentByTag("3") as MineFragment
        val model = mine.createViewModel()
        fun shows(space: AccountSpaceResponse?, trial: Boolean): Pair<String, Int> {
            MineViewModel.isTrialMode = trial
            // Seeded so the last case can show that a null response does not rewrite the text.
            mine.mViewBinding.tvSize.text = "before"
            model.accountSpaceLiveData.value = space
            // Space is only drawn once the loaded flag is posted, so it is set after the value
            // each time.
            model.spaceLoadedLiveData.value = true
            return mine.mViewBinding.tvSize.text.toString() to mine.mViewBinding.progressBar.progress
        }
        assertEquals("75.0MB/150.0MB" to 50, shows(AccountSpaceResponse("75", "200"), false))
        assertEquals("75.0MB/200.0MB" to 37, shows(AccountSpaceResponse("75", "200"), true))
        assertEquals("180.0MB/150.0MB" to 100, shows(AccountSpaceResponse("180", "200"), false))
        assertEquals("0MB/150MB" to 0, shows(AccountSpaceResponse(null, "200"), false))
        assertEquals("0MB/200MB" to 0, shows(AccountSpaceResponse("75", null), true))
        assertEquals("before" to 0, shows(null, false))
    }

    /**
     * Finds the first visible text in the latest dialog that starts with the ad prefix, then the
     * view carrying that text. The result is null while no such text is shown, which is how the
     * wait above polls for it.
     */
    private fun adButton() = texts(ShadowDialog.getLatestDialog().window!!.decorView).firstOrNull { it.startsWith("看视频解锁更大") }
        ?.let { text -> ArrayList<View>().also { ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull() }
}
