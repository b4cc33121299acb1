/*
 * Waits for the home screen to show any text, then lets background work run for half a second of
 * real time and idles the main looper, so results it posted are drawn before the final read.
 */
package com.zalveren.alneria

import com.zalveren.alneria.module.home_tab.HomeTabActivity
import android.os.Looper
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The start command: launches the app on the stand-in servers and prints the screen's visible texts. */
class StartScreen : ScreenTest() {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(HomeTabActivity::class.java).setup().get()
        waitFor("the home screen") { texts(activity.window.decorView).isNotEmpty() }
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        texts(activity.window.decorView).forEach(::println)
    }
}
