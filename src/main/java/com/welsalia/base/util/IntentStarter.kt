/*
 * Gathers boolean extras in one Bundle through chained putExtra calls, then starts an activity
 * carrying them; startFragment first writes the fragment class's full name under
 * FragmentHostActivity.EXTRA_FRAGMENT and starts that host activity instead.
 */
package com.welsalia.base.util

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment

class IntentStarter(private val context: Context) {
    constructor(fragment: Fragment) : this(fragment.requireContext())

    private val extras = Bundle()

    fun putExtra(key: String, value: Boolean) = apply { extras.putBoolean(key, value) }

    fun startActivity(cls: Class<*>, options: Bundle?) {
        context.startActivity(Intent(context, cls).putExtras(extras), options)
    }

    fun startFragment(cls: Class<out Fragment>) {
        extras.putString(FragmentHostActivity.EXTRA_FRAGMENT, cls.name)
        startActivity(FragmentHostActivity::class.java, null)
    }
}
