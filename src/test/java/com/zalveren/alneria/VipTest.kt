/*
 * Robolectric test of the membership purchase page. It hosts VipFragment in FragmentHostActivity,
 * points the alneria.goods property at a temporary JSON list of three goods, and walks through the
 * offer dialog, the back-press discount dialog with its countdown, the pay-channel choice and an
 * unpaid purchase. Dialog contents are found through dialogView, which looks only at the most
 * recent dialog, so each step waits for the dialog it expects before touching it. Time moves
 * through the main looper's idleFor, so countdowns advance without real waiting.
 */
package com.zalveren.alneria

import android.content.Intent
import android.os.Looper
import java.time.Duration
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.welsalia.base.util.FragmentHostActivity
import com.welsalia.common.data.bean.PayChannel
import com.zalveren.alneria.module.mine.vip.VipFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

class VipTest : ScreenTest() {
    private fun dialogView(text: String): View? = dialogView { it == text }

    /**
     * Returns null while no dialog exists or the latest one is dismissed. Otherwise it returns the
     * first TextView, found depth-first, whose text passes match. Only the latest dialog is
     * searched, so an older dialog still showing underneath is never seen.
     */
    private fun dialogView(match: (String) -> Boolean): View? {
        val dialog = ShadowDialog.getLatestDialog() ?: return null
        if (!dialog.isShowing) return null
        fun find(v: View): View? = when {
            v is TextView && match(v.text.toString()) -> v
            v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return find(dialog.window!!.decorView)
    }

    /**
     * True when Robolectric records the ImageView's drawable as created from
     * R.drawable.qzone_selected, the image this test treats as the ticked state.
     */
    private fun selected(view: ImageView) = shadowOf(view.drawable).createdFromResId == R.drawable.qzone_selected

    @After
    fun defaultGoods() {
        System.clearProperty("alneria.goods")
    }

    @Test
    fun goodsInSlotsBackOpensDiscountPayChoiceAndUnpaid() {
        // the discounted good is not the first one
        val goods = File.createTempFile("goods", ".json").apply { deleteOnExit() }
        // Only good id 2 has reducedSwitch true, with realPrice 25.0, and that is the price the
        // purchase button must show at the end.
        goods.writeText("""[{"id": "1", "name": "季度会员", "realPrice": 45.0, "reducedSwitch": false},
            {"id": "2", "name": "月度会员", "realPrice": 25.0, "reducedSwitch": true},
            {"id": "3", "name": "年度会员", "realPrice": 128.0, "reducedSwitch": false}]""")
        System.setProperty("alneria.goods", goods.path)
        val intent = Intent(RuntimeEnvironment.getApplication(), FragmentHostActivity::class.java)
            .putExtra(FragmentHostActivity.EXTRA_FRAGMENT, VipFragment::class.java.name).putExtra("showBackBtn", true)
        val activity = Robolectric.buildActivity(FragmentHostActivity::class.java, intent).setup().get()
        val page = activity.supportFragmentManager.findFragmentById(android.R.id.content) as VipFragment
        val b = page.mViewBinding

        // three goods: three slots shown, the fourth hidden; the discount offer opens with its countdown
        waitFor("the goods and the offer") { b.goods2.root.visibility == View.VISIBLE && dialogView("微信支付") != null }
        // With three goods, goods2 is the last slot shown and goods3 stays GONE.
        assertEquals(View.GONE, b.goods3.root.visibility)
        // Moves the main looper's clock two seconds without real waiting, after which the offer
        // text must end in (2S).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val ad = dialogView { it.startsWith("看视频解锁更大") } as TextView
        assertEquals("看视频解锁更大\n内存空间(2S)", ad.text.toString())
        dialogView("立即开通")!!.performClick()
        waitFor("the offer closed") { dialogView("微信支付") == null }

        // back opens the discount dialog; its countdown runs
        activity.onBackPressed()
        waitFor("the back dialog") { dialogView("支付宝支付") != null }
        // countDown is read before and after one looper second. It must drop by exactly 1000, so
        // it counts milliseconds, and the HH:MM:SS text on screen must change too.
        val start = page.viewModel.countDown.value!!
        val clock = dialogView { Regex("\\d\\d:\\d\\d:\\d\\d").matches(it) } as TextView
        val shown = clock.text.toString()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(start - 1000, page.viewModel.countDown.value)
        assertTrue(shown != clock.text.toString())
        // The rows are the labels' parents, and each row's first child is taken as its tick image.
        val wechat = dialogView("微信支付")!!.parent as View
        val alipay = dialogView("支付宝支付")!!.parent as View
        alipay.performClick()
        assertTrue(selected((alipay as android.view.ViewGroup).getChildAt(0) as ImageView))
        assertEquals(PayChannel.ALIPAY, page.viewModel.payChannel.value)
        wechat.performClick()
        assertTrue(selected((wechat as android.view.ViewGroup).getChildAt(0) as ImageView))
        assertEquals(PayChannel.WEPAY, page.viewModel.payChannel.value)
        // After the choice, confirming in the dialog must leave the purchase button showing the
        // discounted good's price, 25.0.
        dialogView("立即开通")!!.performClick()
        assertEquals(listOf("立即开通 ¥", "25.0"), texts(b.purchaseBtn))

        // paying answers unpaid
        b.purchaseBtn.performClick()
        waitFor("the unpaid answer") { ShadowToast.getTextOfLatestToast() == "支付未完成" }
        assertTrue(!activity.isFinishing)
    }
}
