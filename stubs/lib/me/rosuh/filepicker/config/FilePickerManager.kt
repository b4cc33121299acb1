// Stands in for the file picker's entry: starts the picker for a result and holds the picked paths.
package me.rosuh.filepicker.config

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import me.rosuh.filepicker.FilePickerActivity

object FilePickerManager {
    private var activity: Activity? = null
    private var fragment: Fragment? = null
    private var data: List<String> = emptyList()

    fun from(activity: Activity) = apply { this.activity = activity; fragment = null }

    fun from(fragment: Fragment) = apply { this.fragment = fragment; activity = fragment.activity }

    fun forResult(requestCode: Int) {
        val intent = Intent(activity, FilePickerActivity::class.java)
        fragment?.startActivityForResult(intent, requestCode) ?: activity?.startActivityForResult(intent, requestCode)
        activity = null
        fragment = null
    }

    fun saveData(paths: List<String>) {
        data = paths
    }

    fun obtainData(): List<String> = data
}
