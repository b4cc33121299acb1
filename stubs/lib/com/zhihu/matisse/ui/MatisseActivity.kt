// Stands in for the media picker screen: returns the Uris a test put in `picked`, as the real one returns the chosen ones.
package com.zhihu.matisse.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle

class MatisseActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (picked.isEmpty()) {
            setResult(RESULT_CANCELED)
        } else {
            setResult(RESULT_OK, Intent().putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, ArrayList(picked)))
        }
        finish()
    }

    companion object {
        const val EXTRA_RESULT_SELECTION = "extra_result_selection"

        @JvmStatic
        var picked: List<Uri> = emptyList()
    }
}
