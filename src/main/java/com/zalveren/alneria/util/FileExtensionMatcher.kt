/*
 * Tests a bean's name suffix case-sensitively, so "a.PDF" does not match ".pdf". A null name never
 * matches.
 */
package com.zalveren.alneria.util

import com.zalveren.alneria.data.bean.HomeFileListBean

object FileExtensionMatcher {
    fun matches(bean: HomeFileListBean, suffix: String): Boolean = bean.name?.endsWith(suffix) == true
}
