// Stands in for the date-time wheel picker view: holds the chosen time within the bounds and shows it as text.
package com.loper7.date_time_picker

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Date

class DateTimePicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private val text = TextView(context).also { addView(it) }
    private var showLabel = false

    /**
     * layout, wrapSelectorWheel and selectedTextBold are only stored in this stub, while the
     * library applies them to its wheel views.
     */
    var layout = 0
    var wrapSelectorWheel = true
    var selectedTextBold = false
    var themeColor = 0
        set(value) { field = value; text.setTextColor(value) }
    var displayType = intArrayOf(0, 1, 2, 3, 4, 5)
        set(value) { field = value; refresh() }
    var minMillisecond = 0L
        set(value) { field = value; refresh() }
    var maxMillisecond = 0L
        set(value) { field = value; refresh() }
    var defaultMillisecond = System.currentTimeMillis()
        set(value) { field = value; refresh() }

    val millisecond: Long
        get() {
            val low = defaultMillisecond.coerceAtLeast(minMillisecond)
            return if (maxMillisecond > 0) low.coerceAtMost(maxMillisecond) else low
        }

    fun showLabel(show: Boolean) {
        showLabel = show
        refresh()
    }

    private fun refresh() {
        val parts = listOf("yyyy" to "年", "MM" to "月", "dd" to "日", "HH" to "时", "mm" to "分", "ss" to "秒")
        val pattern = displayType.filter { it in parts.indices }.sorted()
            .joinToString(" ") { parts[it].first + if (showLabel) parts[it].second else "" }
        text.text = SimpleDateFormat(pattern).format(Date(millisecond))
    }
}
