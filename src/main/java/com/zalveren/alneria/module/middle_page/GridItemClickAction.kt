/*
 * Makes a grid item click act exactly like a list click by building a new FileItemClickAction for
 * each click and passing the bean to it.
 */
package com.zalveren.alneria.module.middle_page

import com.zalveren.alneria.data.bean.HomeFileListBean

/**
 * Grid mode item click, the same as in list mode.
 */
internal class GridItemClickAction(private val fragment: MiddlePageFragment) : (HomeFileListBean) -> Unit {
    override fun invoke(bean: HomeFileListBean) {
        FileItemClickAction(fragment)(bean)
    }
}
