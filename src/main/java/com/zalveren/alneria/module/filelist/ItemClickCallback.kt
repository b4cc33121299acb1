/*
 * Passes its stored item to the adapter's onItemClickListener and ignores the clicked view.
 * Nothing happens when that listener is null.
 */
package com.zalveren.alneria.module.filelist

import android.view.View
import com.zalveren.alneria.data.bean.HomeFileListBean

class ItemClickCallback(private val adapter: DiskFileGridAdapter, private val item: HomeFileListBean) : Function1<View, Unit> {
    override fun invoke(view: View) {
        adapter.onItemClickListener?.invoke(
            item
        )
    }
}
