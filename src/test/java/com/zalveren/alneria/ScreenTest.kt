/*
 * Base for the screen tests: it runs under Robolectric, starts the local disk and object-storage
 * servers before each test and empties the disk server. It also gives subclasses a blocking way to
 * call the app's API and a polling wait that drives the main looper. `texts` collects the visible
 * strings of a view tree, which tests use to find rows and dialog buttons by their labels.
 */
package com.zalveren.alneria

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zalveren.alneria.data.net.MyApi
import com.zalveren.alneria.server.DiskServer
import com.zalveren.alneria.server.OssServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
abstract class ScreenTest {
    /**
     * Read from a system property on every access; the test fails if the property is unset.
     */
    val user: String get() = System.getProperty("alneria.user")
    /**
     * Resolved from Koin's global context on each access, so it is the same MyApi the app's
     * screens use.
     */
    val api: MyApi get() = GlobalContext.get().get()

    @Before
    fun startServers() {
        OssServer.start()
        DiskServer.start()
        // Clearing after start means every test begins with an empty disk server whatever earlier
        // tests left.
        DiskServer.clear()
    }

    /**
     * Runs a suspend API call to completion on the test thread.
     */
    fun <T> call(block: suspend MyApi.() -> T): T = runBlocking { api.block() }

    fun waitFor(what: String, condition: () -> Boolean) {
        // 400 rounds of 20 ms give a budget of about 8 seconds. Each round first idles the main
        // looper so posted UI work runs, then sleeps so background network threads can finish.
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    companion object {
        /**
         * Depth-first in child order. A view that is not VISIBLE hides its whole subtree, and
         * blank texts are dropped, so the list matches what a user would read.
         */
        fun texts(view: View): List<String> = when {
            view.visibility != View.VISIBLE -> emptyList()
            view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
