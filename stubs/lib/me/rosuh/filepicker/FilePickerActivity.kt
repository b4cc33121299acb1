// Stands in for the file picker screen: returns the paths a test put in `picked`, as the real one returns the chosen ones.
package me.rosuh.filepicker

import android.app.Activity
import android.os.Bundle
import me.rosuh.filepicker.config.FilePickerManager

class FilePickerActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FilePickerManager.saveData(picked)
        setResult(if (picked.isEmpty()) RESULT_CANCELED else RESULT_OK)
        finish()
    }

    companion object {
        @JvmStatic
        var picked: List<String> = emptyList()
    }
}
