/*
 * Decides whether a click on a view counts. A click within 500 ms of that view's last accepted
 * click is rejected, and a rejected click does not restart the window.
 */
package click

import android.os.SystemClock
import android.view.View
import java.util.WeakHashMap

object ClickUtils {
    private const val INTERVAL = 500L
    private val lastClicks = WeakHashMap<View, Long>()

    fun isValidClick(view: View): Boolean {
        val now = SystemClock.elapsedRealtime()
        val last = lastClicks[view]
        if (last != null && now - last < INTERVAL) return false
        lastClicks[view] = now
        return true
    }
}
