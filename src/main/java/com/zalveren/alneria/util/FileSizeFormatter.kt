/*
 * Divides a decimal size string by 1024 once, keeping two places rounded half up: "1536" gives
 * "1.50".
 */
package com.zalveren.alneria.util

import java.math.BigDecimal
import java.math.RoundingMode

object FileSizeFormatter {

    fun formatSize(size: String): String =
        BigDecimal(size).divide(BigDecimal(1024), 2, RoundingMode.HALF_UP).toPlainString()
}
