/*
 * Looks up tvName in the given view on every bind, with no cached holder; bind is open so
 * subclasses can fill more of the row.
 */
package com.zalveren.alneria.data.adapter

import android.view.View
import android.widget.TextView
import com.zalveren.alneria.R
import com.zalveren.alneria.data.bean.DialogBean

/**
 * Shows a DialogBean row of dialog_list_item and hands a tap on it to onItemClick.
 */
open class ItemBinder(private val onItemClick: (DialogBean, Int) -> Unit) {
    open fun bind(view: View, item: DialogBean, position: Int) {
        (view.findViewById(R.id.tvName) as TextView).text = item.name
        // The lambda keeps the position passed to this bind call.
        view.setOnClickListener { onItemClick(item, position) }
    }
}
