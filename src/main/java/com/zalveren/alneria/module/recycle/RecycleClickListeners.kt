/*
 * Row listeners for the recycle list. A tap toggles the row's check and redraws only that row. The
 * more button and a long press forward the row's bean to the adapter's callbacks, if set.
 */
package com.zalveren.alneria.module.recycle

import android.view.View
import com.zalveren.alneria.data.bean.HomeFileListBean

class SelectClickListener(
    private val data: HomeFileListBean,
    private val adapter: RecycleFileAdapter,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        data.isSelected = !data.isSelected
        // position is fixed when the listener is built, so the row must be rebound if items move.
        adapter.notifyItemChanged(position)
    }
}

class MoreClickListener(
    private val adapter: RecycleFileAdapter,
    private val data: HomeFileListBean
) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.moreClickListener?.invoke(data)
    }
}

class LongClickListener(
    private val adapter: RecycleFileAdapter,
    private val data: HomeFileListBean
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        adapter.longClickListener?.invoke(data)
        // Returning true consumes the press, so no click follows it.
        return true
    }
}
