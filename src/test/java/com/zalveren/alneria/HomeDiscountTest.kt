/*
 * Checks the VIP discount offer on the home page: its content, its per-second countdown, and the
 * video reward that grants space when the count ends or when its text is tapped. offer idles the
 * main looper and looks for the newest added discount dialog among the page's child fragments. It
 * returns that dialog's binding or null. reset clears the static trial, paid and VIP flags after
 * each test, because these outlive the activities.
 */
package com.zalveren.alneria

import android.os.Looper
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.rainy.dialog.BaseDialog
import com.welsalia.base.util.FragmentHostActivity
import com.welsalia.common.util.AdUtil
import com.zalveren.alneria.HomeMoreSheetTest.Companion.fragments
import com.zalveren.alneria.databinding.DialogVipDiscountBinding
import com.zalveren.alneria.module.home_page.HomePageFragment
import com.zalveren.alneria.module.home_tab.HomeTabActivity
import com.zalveren.alneria.module.mine.MineViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.time.Duration

class HomeDiscountTest : ScreenTest() {
    lateinit var home: HomePageFragment

    @After
    fun reset() {
        MineViewModel.isTrialMode = false
        AdUtil.setPaid(false)
        AdUtil.vipMode = false
    }

    fun startHome(): ActivityController<HomeTabActivity> {
        val activity = Robolectric.buildActivity(HomeTabActivity::class.java).setup()
        // The home page is the first HomePageFragment among fragments(...) of the tab activity's
        // manager.
        home = fragments(activity.get().supportFragmentManager).filterIsInstance<HomePageFragment>().first()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    fun offer(page: Fragment = home): DialogVipDiscountBinding? {
        shadowOf(Looper.getMainLooper()).idle()
        // Only a dialog that is added, has a view and uses the discount layout counts; lastOrNull
        // picks the newest.
        val dialog = page.childFragmentManager.fragments.filterIsInstance<BaseDialog>()
            .lastOrNull { it.isAdded && it.view != null && it.layoutId == R.layout.dialog_vip_discount }
        return dialog?.let { DataBindingUtil.getBinding(it.requireView()) }
    }

    /**
     * Reads the single digit inside the parentheses of the countdown text, so counts stay below 10
     * for the match to hold.
     */
    fun seconds(offer: DialogVipDiscountBinding): Int =
        Regex("看视频解锁更大\n内存空间\\((\\d)S\\)").matchEntire(offer.adCountDownTV.text)!!.groupValues[1].toInt()

    /**
     * Moves the main looper's clock forward and runs the tasks that fall due in that span.
     */
    fun tick(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun offerShowsTheFirstGoodCountsDownAndItsVideoGrantsSpace() {
        startHome()
        waitFor("the discount offer") { offer() != null }
        val offer = offer()!!
        assertEquals("月度会员", offer.vipName.text.toString())
        // The offer shows the first product and its discounted price.
        assertEquals("18.0", offer.discountPrice.text.toString())
        val left = seconds(offer)
        tick(1)
        // One tick of a second lowers the shown count by one.
        assertEquals(left - 1, seconds(offer))

        offer.adCountDownTV.performClick()
        assertEquals("已获得50M空间", ShadowToast.getTextOfLatestToast())
        // Tapping the countdown plays the video at once: a toast grants the space and trial mode
        // turns on.
        assertTrue(MineViewModel.isTrialMode)
        waitFor("the offer closed") { offer() == null }
        ShadowToast.reset()
        tick(6)
        // After the tap the countdown must not fire again: six more seconds bring no toast.
        assertEquals(null, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun offerRules() {
        // When the countdown runs out, the video plays and the offer closes by itself.
        startHome()
        waitFor("the discount offer") { offer() != null }
        tick(6)
        assertEquals("已获得50M空间", ShadowToast.getTextOfLatestToast())
        assertTrue(MineViewModel.isTrialMode)
        assertEquals(null, offer())

        // Closing the offer stops its countdown: no video, no space later.
        MineViewModel.isTrialMode = false
        ShadowToast.reset()
        startHome()
        // Once the offer shows, the first child of its first container is clicked as the close
        // control.
        waitFor("the discount offer") { offer() != null }
        ((offer()!!.root as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(0).performClick()
        waitFor("the offer closed") { offer() == null }
        tick(6)
        assertFalse(MineViewModel.isTrialMode)

        // Its open button leads to the VIP screen and stops the countdown too.
        val activity = startHome().get()
        // The sixth child of that container is clicked as the open button; the started activity
        // must be FragmentHostActivity.
        waitFor("the discount offer") { offer() != null }
        ((offer()!!.root as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(5).performClick()
        assertEquals(FragmentHostActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        tick(6)
        assertFalse(MineViewModel.isTrialMode)

        // Leaving the page while the offer counts down stops the countdown.
        val left = startHome()
        waitFor("the discount offer") { offer() != null }
        left.get().finish()
        left.pause().stop().destroy()
        tick(6)
        assertFalse(MineViewModel.isTrialMode)

        // So does leaving the 会员 tab's offer in the VIP tab set.
        AdUtil.vipMode = true
        val vip = startHome()
        vip.get().switchTab(3)
        waitFor("the 会员 offer") { vip.get().supportFragmentManager.findFragmentByTag("3")?.let { offer(it) } != null }
        vip.get().finish()
        vip.pause().stop().destroy()
        tick(6)
        assertFalse(MineViewModel.isTrialMode)
        // Cleared here as well as in reset, so the last part runs with the normal tab set.
        AdUtil.vipMode = false

        // A VIP user gets no offer.
        AdUtil.setPaid(true)
        startHome()
        // A second of ticking gives any pending offer time to appear before the check.
        tick(1)
        assertEquals(null, offer())
    }
}
