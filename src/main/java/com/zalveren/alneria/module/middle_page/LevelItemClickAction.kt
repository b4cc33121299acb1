/*
 * Handles a tap on one level of the path list. It refuses the last level and otherwise passes the
 * position to the adapter's callback.
 */
package com.zalveren.alneria.module.middle_page

import android.view.View
import toast.ToastHelper

/**
 * 层级列表项点击处理。
 *
 * - 若点击的是最后一级（当前目录），提示"当前已经是最底层目录，无法继续选择"；
 * - 否则触发适配器自身持有的 onItemClick 回调（若有）。
 */
class LevelItemClickAction(
    private val position: Int,
    private val adapter: FileLevelAdapter,
) : (View) -> Unit {

    override fun invoke(view: View) {
        if (position == adapter.items.size - 1) {
            // 最后一级目录项不可再次选择
            ToastHelper.show("当前已经是最底层目录，无法继续选择")
        } else {
            // If onItemClick is null, the tap does nothing.
            adapter.onItemClick?.invoke(position)
        }
    }
}
