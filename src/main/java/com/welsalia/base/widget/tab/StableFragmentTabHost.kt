/*
 * Swaps tab pages with one hide-and-show transaction per change instead of FragmentTabHost's
 * detach and reattach, driven from window attach and from tab changes. Tab classes and arguments
 * sit in this class's own map keyed by tag, and the base class only ever sees placeholder content.
 * Each page is found again by its tag in the FragmentManager, so a fragment the manager already
 * holds is shown rather than built again.
 */
package com.welsalia.base.widget.tab

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTabHost
import androidx.lifecycle.Lifecycle

/**
 * Keeps each tab's fragment and its view once made: a tab change hides the old tab's fragment and
 * shows the new one, adding it the first time. A hidden page is paused, so it resumes when shown.
 * Pages restored with the activity keep their views and are hidden or shown the same way.
 */
class StableFragmentTabHost @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FragmentTabHost(context, attrs) {
    /**
     * Tag to fragment class and arguments, in the order tabs were added; showTab walks these keys
     * to hide every page but the chosen one.
     */
    private val tabs = LinkedHashMap<String, Pair<Class<*>, Bundle?>>()
    private var manager: FragmentManager? = null
    private var containerId = 0
    private var listener: OnTabChangeListener? = null
    /**
     * True only between window attach and detach; tab changes while detached only reach the
     * listener, and the attach step then shows whatever tab is current.
     */
    private var attached = false

    override fun setup(context: Context, manager: FragmentManager, containerId: Int) {
        super.setup(context, manager, containerId)
        this.manager = manager
        this.containerId = containerId
    }

    /**
     * Kept so onTabChanged, which this class overrides without calling the base, can still forward
     * every change to the caller.
     */
    override fun setOnTabChangedListener(l: OnTabChangeListener?) {
        super.setOnTabChangedListener(l)
        listener = l
    }

    override fun addTab(tabSpec: TabSpec, clss: Class<*>, args: Bundle?) {
        tabs[tabSpec.tag] = clss to args
        // The base class's own tab list stays empty, so its attach step detaches no page, on a
        // first start or a restored one.
        addTab(tabSpec.setContent { View(context) })
    }

    override fun onAttachedToWindow() {
        // The first attach adds the current tab's fragment.
        super.onAttachedToWindow()
        attached = true
        showTab(currentTabTag ?: return)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attached = false
    }

    override fun onTabChanged(tabId: String?) {
        if (attached && tabId != null) showTab(tabId)
        listener?.onTabChanged(tabId)
    }

    private fun showTab(tag: String) {
        // Until setup has run there is no manager, and the call does nothing.
        val fm = manager ?: return
        val ft = fm.beginTransaction()
        // With tags a, b and c and tag b, pages a and c are hidden if the manager has them and
        // capped at STARTED, which pauses them; b is then shown and allowed back to RESUMED, or
        // created if it is missing.
        tabs.keys.filter { it != tag }.mapNotNull { fm.findFragmentByTag(it) }.forEach {
            ft.hide(it).setMaxLifecycle(it, Lifecycle.State.STARTED)
        }
        val shown = fm.findFragmentByTag(tag)
        if (shown == null) {
            // getValue throws for a tag not registered through the three-argument addTab; a new
            // page is built by the manager's fragment factory and gets its arguments before it is
            // added under its tag.
            val (cls, args) = tabs.getValue(tag)
            val fragment = fm.fragmentFactory.instantiate(context.classLoader, cls.name).apply { arguments = args }
            ft.add(containerId, fragment, tag)
        } else {
            ft.show(shown).setMaxLifecycle(shown, Lifecycle.State.RESUMED)
        }
        ft.commit()
    }
}
