/*
 * Wraps a call to MiddlePageFragment.showMoreDialog for a fixed bean and fragment as a no-argument
 * function, so it can be passed wherever a () -> Unit is expected.
 */
package com.zalveren.alneria.module.middle_page

import com.zalveren.alneria.data.bean.HomeFileListBean

class FileItemAction(
    private val bean: HomeFileListBean,
    private val fragment: MiddlePageFragment
) : (() -> Unit) {
    override fun invoke() {
        MiddlePageFragment.showMoreDialog(bean, fragment)
    }
}
