/*
 * Gathers picker settings in one mutable object; Holder.instance is a single shared copy, so
 * values one caller sets persist for the next caller.
 */
package selection

import com.zhihu.matisse.MimeType
import engine.ImageEngine

class MatisseConfig {
    var themeId = 0
    var countable = false
    var maxSelectable = 1
    var capture = false
    var captureStrategy: CaptureStrategy? = null
    var spanCount = 3
    var gridExpectedSize = 0
    var thumbnailScale = 0.5f
    var imageEngine: ImageEngine? = null
    var mimeTypeSet: Set<MimeType> = emptySet()
    var mediaTypeExclusive = false
    var orientation = -1

    object Holder {
        val instance = MatisseConfig()
    }
}
