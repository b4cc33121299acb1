/*
 * Hosts any fragment whose class name comes in the launching intent and passes the intent's extras
 * as its arguments. An AhzyVipFragment gets the first chance to handle the back press.
 */
package com.welsalia.base.util

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.welsalia.common.module.mine.vip.AhzyVipFragment

class FragmentHostActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on first creation; after recreation, the fragment manager restores the
        // fragment itself.
        if (savedInstanceState == null) {
            // The extra is required, and a missing one throws.
            val name = intent.getStringExtra(EXTRA_FRAGMENT)!!
            val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, name)
            fragment.arguments = intent.extras
            supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
        }
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(android.R.id.content)
        // The default back handling runs unless the fragment is an AhzyVipFragment whose
        // onBackPressed returns true.
        if ((fragment as? AhzyVipFragment<*, *>)?.onBackPressed() != true) super.onBackPressed()
    }

    companion object {
        const val EXTRA_FRAGMENT = "fragment_class"
    }
}
