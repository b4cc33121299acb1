/*
 * Path and name helpers for picked files.
 */
package com.zalveren.alneria.util

import android.content.Context
import android.net.Uri
import android.provider.MediaStore

object FileNameUtil {

    fun getPathFromUri(context: Context, uri: Uri): String? {
        // A Uri with no scheme or a file scheme already carries the path.
        if (uri.scheme == null || uri.scheme == "file") return uri.path
        context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
            // Only the first row's DATA column is read. Null comes back when the query returns no
            // cursor or no rows.
            if (it.moveToFirst()) return it.getString(0)
        }
        return null
    }

    /**
     * "archive.tar.gz" gives "archive.tar"; a name without a dot comes back whole.
     */
    fun getNameWithoutSuffix(name: String): String = name.substringBeforeLast(".")

    /**
     * "archive.tar.gz" gives "gz"; a name without a dot gives "".
     */
    fun getSuffix(name: String): String = if (name.contains(".")) name.substringAfterLast(".") else ""

    fun getFileType(name: String): String = getSuffix(name).lowercase()
}
