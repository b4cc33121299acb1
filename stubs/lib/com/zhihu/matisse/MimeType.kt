// Stands in for the media picker library's mime type set.
package com.zhihu.matisse

import java.util.EnumSet

enum class MimeType(val mimeTypeName: String) {
    JPEG("image/jpeg"),
    PNG("image/png"),
    GIF("image/gif"),
    MP4("video/mp4");

    companion object {
        /**
         * The library's sets are wider: its image set adds BMP and WEBP, and its video set has
         * more formats than MP4.
         */
        @JvmStatic
        fun ofImage(): Set<MimeType> = EnumSet.of(JPEG, PNG, GIF)

        @JvmStatic
        fun ofVideo(): Set<MimeType> = EnumSet.of(MP4)
    }
}
