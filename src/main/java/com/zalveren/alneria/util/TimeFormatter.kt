/*
 * Formats epoch milliseconds as seconds-precision date-time text.
 */
package com.zalveren.alneria.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeFormatter {

    fun getDetailTimeToBar(time: Long): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(time))
}
