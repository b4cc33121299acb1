/*
 * Opens the file picker from the activity and asks for a result code of 10400 plus mode, so mode 1
 * gives 10401.
 */
package share

import android.app.Activity
import me.rosuh.filepicker.config.FilePickerManager

class ShareHelper private constructor(private val activity: Activity) {
    var mode = 1

    fun share() {
        FilePickerManager.from(activity).forResult(10400 + mode)
    }

    companion object {
        fun create(activity: Activity) = ShareHelper(activity)
    }
}
