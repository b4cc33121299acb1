/*
 * Shows a list of HomeFileListBean records as grid cells inflated from item_grid_file.
 * onBindViewHolder fills each recycled cell from files at its position: name, size, creation time,
 * and an icon chosen by the folder flag or the filename suffix. Image and video previews are
 * loaded through Glide when a URL is present. Taps on a cell's more button are handed to
 * moreClickListener with that cell's file.
 */
package com.zalveren.alneria.module.collect

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import click.setOnSingleClickListener

import com.bumptech.glide.Glide
import com.zalveren.alneria.R
import com.zalveren.alneria.data.bean.HomeFileListBean

/**
 * The list is read in place on every count and bind, so a caller that changes it must notify the
 * adapter; an empty list shows no cells.
 */
class CollectFileGridAdapter(
    val context: Context,
    private val files: List<HomeFileListBean>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read when the button is tapped rather than at bind time, so it may be set after the adapter
     * is attached; while it is null, taps do nothing.
     */
    var moreClickListener: ((HomeFileListBean) -> Unit)? = null


    class SelectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val main: LinearLayout = itemView.findViewById(R.id.linear_item_normal_selectfile)
        val icon: ImageView = itemView.findViewById(R.id.imv_item_normal_icon_list_selectfile)
        val name: TextView = itemView.findViewById(R.id.tv_item_normal_name_list_selectfile)
        val size: TextView = itemView.findViewById(R.id.tv_item_normal_size_list_selectfile)
        val time: TextView = itemView.findViewById(R.id.tv_item_normal_time_list_selectfile)
        val extraIcon: ImageView = itemView.findViewById(R.id.iv_item_file_select)
        val imgMore: ImageView = itemView.findViewById(R.id.iv_item_file_more)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_grid_file, parent, false)
        return SelectViewHolder(view)
    }

    override fun getItemCount() = files.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val file = files[position]
        // Only one branch exists, and it always matches because onCreateViewHolder returns only
        // SelectViewHolder.
        when (holder) {
            is SelectViewHolder -> {
                holder.name.text = file.name
               // Size shows only when sizeMb is non-empty, e.g. "12.5" shows as "12.5MB"; otherwise
               // the reused cell's text is cleared.
               if(!TextUtils.isEmpty(file.sizeMb))
               {
                   val size="${file.sizeMb}MB"
                   holder.size.text = size
               } else holder.size.text = ""
                holder.time?.text =file.createTime

                // Set on every bind so a recycled cell always shows both, whatever its earlier
                // state.
                holder.extraIcon.visibility = View.VISIBLE
                holder.imgMore.visibility = View.VISIBLE

                // 图标设置
                val isFolder = file.isFolder == "1"
                // Every branch sets the icon, so a recycled cell never keeps the last file's
                // image. The folder test comes first, so a folder named "Plans.pdf" still gets the
                // folder icon. Suffix tests are case-sensitive, so "Scan.PDF" falls through to the
                // other icon.
                holder.icon.let { icon ->
                    when {
                        isFolder -> icon.setImageResource(R.drawable.file_icon_folder)
                        file.isExtension(".doc") || file.isExtension(".docx") ->
                            icon.setImageResource(R.drawable.file_icon_word)
                        file.isExtension(".xls") || file.isExtension(".xlsx") ->
                            icon.setImageResource(R.drawable.file_icon_excel)
                        file.isExtension(".pdf") -> icon.setImageResource(R.drawable.file_icon_pdf)
                        file.isExtension(".ppt") || file.isExtension(".pptx") ->
                            icon.setImageResource(R.drawable.file_icon_ppt)
                        file.isExtension(".jpg") || file.isExtension(".png") || file.isExtension(".jpeg")
                                || file.isExtension(".img") -> {
                            // A null or empty URL gives the static image icon; otherwise Glide
                            // loads the URL and shows that icon as a placeholder until the load
                            // finishes.
                            if (file.fileUrlString != null && file.fileUrlString!!.length > 0) {
                                Glide.with(context).load(file.fileUrlString)
                                    .placeholder(R.drawable.file_icon_image)
                                    .into(icon)
                            } else {
                                icon.setImageResource(R.drawable.file_icon_image)
                            }
                        }
                        // Videos follow the same rule, with the play icon as both the fallback and
                        // the placeholder.
                        file.isExtension(".mp4") || file.isExtension(".avi") ||
                                file.isExtension(".rmvb") || file.isExtension(".mov") -> {
                            if (file.fileUrlString != null && file.fileUrlString!!.length > 0) {
                                Glide.with(context).load(file.fileUrlString)
                                    .placeholder(R.drawable.file_icon_video_play)
                                    .into(icon)
                            } else {
                                icon.setImageResource(R.drawable.file_icon_video_play)
                            }
                        }
                        file.isExtension(".mp3") || file.isExtension(".wma") ||
                                file.isExtension(".aac") -> icon.setImageResource(R.drawable.file_icon_music)
                        else -> icon.setImageResource(R.drawable.file_icon_other)
                    }
                }

                // 更多按钮点击
                holder.imgMore.setOnSingleClickListener {
                   // The listener is replaced on every bind, so it always reports the file this
                   // cell shows now, not one from before recycling.
                   moreClickListener?.invoke(file)
                }
            }
        }
    }

}

// 按文件名后缀判断文件类型
private fun HomeFileListBean.isExtension(extension: String): Boolean =
    name?.endsWith(extension) == true
