/*
 * Wraps a view's click listener so that a second click on the same view within 500 ms of the last
 * accepted click is dropped.
 */
package click

import android.os.SystemClock
import android.view.View
import java.util.WeakHashMap

object ClickBinder {
    // Kept apart from ClickUtils, so a handler that checks ClickUtils.isValidClick itself still
    // sees the first click as valid.
    private val lastClicks = WeakHashMap<View, Long>()

    fun bind(view: View, listener: View.OnClickListener?) {
        // A null listener is passed through unwrapped, which clears the view's click listener.
        view.setOnClickListener(listener?.let {
            View.OnClickListener { v ->
                val now = SystemClock.elapsedRealtime()
                // A view with no stored time yields null, so its click passes. For example, with
                // clicks at 1000, 1300 and 1600 ms, the 1300 click is dropped, and the 1600 click
                // passes because only accepted clicks store a time.
                if (lastClicks[v]?.let { last -> now - last < 500L } != true) {
                    lastClicks[v] = now
                    it.onClick(v)
                }
            }
        })
    }
}

fun View.setOnSingleClickListener(block: (View) -> Unit) = ClickBinder.bind(this, View.OnClickListener(block))
