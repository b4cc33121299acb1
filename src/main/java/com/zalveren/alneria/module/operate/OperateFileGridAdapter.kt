/*
 * Binds file items into grid cells, showing the name, size in MB, creation time and a type icon.
 * The icon comes from an ordered chain of extension checks, with folders tested first. Pictures
 * and videos may load a Glide thumbnail from the file URL. Every cell gets a click listener built
 * from the adapter and its item.
 */
package com.zalveren.alneria.module.operate

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zalveren.alneria.util.FileExtensionMatcher
import com.bumptech.glide.Glide
import com.zalveren.alneria.R
import com.zalveren.alneria.data.bean.HomeFileListBean
import com.zalveren.alneria.module.collect.CollectMenuClickListener

class OperateFileGridAdapter(
    val context: Context,
    val items: ArrayList<HomeFileListBean>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onItemClick: ((HomeFileListBean) -> Unit)? = null

    override fun getItemCount() = items.size


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_grid_file, parent, false)
        // There is only one view type, so every holder is a SelectViewHolder; the cast in
        // onBindViewHolder relies on this.
        return SelectViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val h = holder as SelectViewHolder
        val data = items[position]
        h.nameText.text = data.name
        // TextUtils.isEmpty treats null and "" alike, so the size line is hidden in both cases.
        // Otherwise a value such as "12.5" shows as "12.5MB".
        if (TextUtils.isEmpty(data.sizeMb)) {
            h.sizeText.visibility = View.GONE
        } else {
            h.sizeText.text = data.sizeMb + "MB"
            h.sizeText.visibility = View.VISIBLE
        }
        h.timeText.text = data.createTime
        // The more icon from the item layout is always hidden in this adapter.
        h.moreIcon.visibility = View.GONE
        // A folder gets the folder icon whatever its name. For files, the first matching extension
        // in this chain wins, and anything unmatched gets the unknown-type icon.
        val isFolder = data.isFolder == "1"
        if (isFolder) {
            h.icon.setImageResource(R.drawable.t_wenjianjia)
        } else if (FileExtensionMatcher.matches(data, ".doc") || FileExtensionMatcher.matches(data, ".docx")) {
            h.icon.setImageResource(R.drawable.t_word)
        } else if (FileExtensionMatcher.matches(data, ".xls") || FileExtensionMatcher.matches(data, ".xlsx")) {
            h.icon.setImageResource(R.drawable.t_excle)
        } else if (FileExtensionMatcher.matches(data, ".pdf")) {
            h.icon.setImageResource(R.drawable.t_pdf)
        } else if (FileExtensionMatcher.matches(data, ".ppt") || FileExtensionMatcher.matches(data, ".pptx")) {
            h.icon.setImageResource(R.drawable.t_ppt)
        } else if (FileExtensionMatcher.matches(data, ".jpg") || FileExtensionMatcher.matches(data, ".png") || FileExtensionMatcher.matches(data, ".jpeg") || FileExtensionMatcher.matches(data, ".img")) {
            // Glide loads the URL only when it is non-null and data.sizeKb is positive. Otherwise
            // the static picture icon is used.
            if (data.fileUrlString != null && data.sizeKb > 0) {
                Glide.with(context).load(data.fileUrlString).placeholder(R.drawable.t_tupian).into(h.icon)
            } else {
                h.icon.setImageResource(R.drawable.t_tupian)
            }
        } else if (FileExtensionMatcher.matches(data, ".mp4") || FileExtensionMatcher.matches(data, ".avi") || FileExtensionMatcher.matches(data, ".rmvb") || FileExtensionMatcher.matches(data, ".mov")) {
            // Videos follow the same rule as pictures: Glide loads the URL with the video icon as
            // placeholder only when fileUrlString is non-null and sizeKb is positive.
            if (data.fileUrlString != null && data.sizeKb > 0) {
                Glide.with(context).load(data.fileUrlString).placeholder(R.drawable.t_shipin).into(h.icon)
            } else {
                h.icon.setImageResource(R.drawable.t_shipin)
            }
        } else if (FileExtensionMatcher.matches(data, ".mp3") || FileExtensionMatcher.matches(data, ".wma") || FileExtensionMatcher.matches(data, ".aac")) {
            h.icon.setImageResource(R.drawable.auto_music_type)
        } else {
            h.icon.setImageResource(R.drawable.t_weizhi)
        }

        // A new listener is set on every bind, so a recycled holder refers to the item bound now
        // and not to its earlier one.
        h.container.setOnClickListener(
            CollectMenuClickListener(1, this, data)
        )
    }

    /**
     * Looks up the six child views once per inflated cell, so binding doesn't search the view tree
     * again.
     */
    class SelectViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val container: LinearLayout = itemView.findViewById(R.id.root_view)
        val icon: ImageView = itemView.findViewById(R.id.file_icon)
        val nameText: TextView = itemView.findViewById(R.id.file_text)
        val sizeText: TextView = itemView.findViewById(R.id.file_size)
        val timeText: TextView = itemView.findViewById(R.id.file_time)
        val moreIcon: ImageView = itemView.findViewById(R.id.more_icon)
    }
}
