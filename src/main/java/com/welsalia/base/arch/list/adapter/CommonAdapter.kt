/*
 * Base RecyclerView list adapter for row layouts that may or may not use data binding. Subclasses
 * supply the layout. Each item is set as binding variable variableId, and an optional ItemBinder
 * receives the raw row view for extra setup. ListAdapter diffs submitted lists with the given
 * callback.
 */
package com.welsalia.base.arch.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalveren.alneria.data.adapter.ItemBinder
import com.zalveren.alneria.data.bean.DialogBean

abstract class CommonAdapter<T>(
    private val variableId: Int,
    diffCallback: DiffUtil.ItemCallback<T>,
    private val itemBinder: ItemBinder?
) : ListAdapter<T, CommonAdapter.Holder>(diffCallback) {
    abstract fun getLayoutId(): Int

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(parent.context).inflate(getLayoutId(), parent, false)
        // Data binding layouts tag their root view with a String, so only those rows are bound.
        // Other rows get a null binding and skip the variable step.
        return Holder(view, if (view.tag is String) DataBindingUtil.bind(view) else null)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.binding?.setVariable(variableId, item)
        // Binding runs now instead of on the next frame, so a recycled row never shows its
        // previous item.
        holder.binding?.executePendingBindings()
        // An ItemBinder requires items of type DialogBean; with any other item type, this cast
        // throws.
        itemBinder?.bind(holder.itemView, item as DialogBean, position)
    }

    class Holder(view: View, val binding: ViewDataBinding?) : RecyclerView.ViewHolder(view)
}
