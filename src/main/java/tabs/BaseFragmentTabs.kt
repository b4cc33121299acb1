/*
 * Builds a tab bar on a fragment tab host from the subclass's parallel arrays: tab i uses
 * fragmentClasses[i], selectedIcons[i], unselectedIcons[i] and titles[i], so each array must be at
 * least as long as fragmentClasses. setup is the single entry point. It sets up the host, adds one
 * tab per fragment class with an icon-over-title indicator, routes tab changes to
 * tabChangeListener and finally calls onTabsCreated or onTabsRestored.
 */
package tabs

import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TabHost
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.welsalia.base.widget.tab.StableFragmentTabHost

abstract class BaseFragmentTabs(
    val tabHost: StableFragmentTabHost,
    val fragmentManager: FragmentManager,
    val context: Context
) {
    abstract val fragmentClasses: Array<Class<*>>
    abstract val textColor: Int
    abstract val selectedIcons: Array<Int>
    abstract val unselectedIcons: Array<Int>
    abstract val titles: Array<Int>

    var tabChangeListener: TabHost.OnTabChangeListener? = null

    abstract fun onTabsCreated()

    abstract fun onTabsRestored()

    @Suppress("UNCHECKED_CAST")
    fun setup() {
        // This is checked before any tab is added. A fragment already tagged "0" means the first
        // tab's fragment is still in the manager, as after a restore, and that picks
        // onTabsRestored.
        val restored = fragmentManager.findFragmentByTag("0") != null
        tabHost.setup(context, fragmentManager, android.R.id.tabcontent)
        tabHost.tabWidget.dividerDrawable = null
        fragmentClasses.forEachIndexed { i, cls ->
            val spec = tabHost.newTabSpec(i.toString()).setIndicator(indicator(i))
            // Tab tags are the indexes as strings, which is why the check above looks for "0".
            tabHost.addTab(spec, cls as Class<out Fragment>, null)
        }
        // The listener is read at each change, so one set after setup still gets events.
        tabHost.setOnTabChangedListener { tag -> tabChangeListener?.onTabChanged(tag) }
        if (restored) onTabsRestored() else onTabsCreated()
    }

    private fun indicator(i: Int) = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        addView(ImageView(context).apply {
            // The plain state is added last because StateListDrawable uses the first state that
            // matches; added first, it would always match and hide the selected icon.
            setImageDrawable(StateListDrawable().apply {
                addState(intArrayOf(android.R.attr.state_selected), ContextCompat.getDrawable(context, selectedIcons[i]))
                addState(intArrayOf(), ContextCompat.getDrawable(context, unselectedIcons[i]))
            })
        })
        addView(TextView(context).apply {
            setText(titles[i])
            setTextColor(textColor)
            gravity = Gravity.CENTER
        })
    }
}
