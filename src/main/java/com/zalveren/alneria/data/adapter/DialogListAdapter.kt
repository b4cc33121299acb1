/*
 * Adapts DialogBean rows for a list dialog, inflating every row from one layout. Diffing and
 * binding are delegated to the callback and binder passed in.
 */
package com.zalveren.alneria.data.adapter

import androidx.recyclerview.widget.DiffUtil
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.zalveren.alneria.R
import com.zalveren.alneria.data.bean.DialogBean

class DialogListAdapter(
    itemCallback: DiffUtil.ItemCallback<DialogBean>,
    itemBinder: ItemBinder
) : CommonAdapter<DialogBean>(30, itemCallback, itemBinder) {
    override fun getLayoutId(): Int = R.layout.dialog_list_item
}
