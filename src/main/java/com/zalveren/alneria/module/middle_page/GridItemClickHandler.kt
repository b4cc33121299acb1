/*
 * Makes the grid "more" click act like the list one by building a new FileItemClickHandler for
 * each click and passing both the bean and the clicked view.
 */
package com.zalveren.alneria.module.middle_page

import android.view.View
import com.zalveren.alneria.data.bean.HomeFileListBean

/**
 * Grid mode more click, the same as in list mode.
 */
class GridItemClickHandler(private val fragment: MiddlePageFragment) : (HomeFileListBean, View) -> Unit {
    override fun invoke(bean: HomeFileListBean, view: View) {
        FileItemClickHandler(fragment)(bean, view)
    }
}
