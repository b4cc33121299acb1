/*
 * Returns the paths chosen in the last FilePickerManager pick.
 */
package filepicker

import me.rosuh.filepicker.config.FilePickerManager

object FilePickerResult {
    fun getSelectedPaths(): List<String> = FilePickerManager.obtainData()
}
