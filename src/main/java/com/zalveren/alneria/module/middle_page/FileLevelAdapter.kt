/*
 * Adapter for the breadcrumb path, with one TextView per level built in code. The first level
 * shows its name plain, and the rest are prefixed with " > ". A tap passes the position and this
 * adapter to LevelItemClickAction. onItemClick is a callback field that callers can set.
 */
package com.zalveren.alneria.module.middle_page

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalveren.alneria.data.bean.FileLevelBean

/**
 * 文件层级路径（面包屑）
 */
class FileLevelAdapter(val context: Context, val items: List<FileLevelBean>) :
    RecyclerView.Adapter<FileLevelAdapter.LevelViewHolder>() {

    var onItemClick: ((Int) -> Unit)? = null

    class LevelViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LevelViewHolder {
        val textView = TextView(context)
        /**
         * setPadding takes pixels, not dp.
         */
        textView.setPadding(16, 16, 16, 16)
        return LevelViewHolder(textView)
    }

    override fun onBindViewHolder(holder: LevelViewHolder, position: Int) {
        // For example, levels Root, A and B show "Root", " > A" and " > B".
        holder.textView.text = if (position == 0) items[position].name else " > " + items[position].name
        holder.textView.setOnClickListener { LevelItemClickAction(position, this)(it) }
    }

    override fun getItemCount(): Int = items.size
}
