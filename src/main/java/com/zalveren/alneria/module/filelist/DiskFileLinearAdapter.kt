/*
 * Binds HomeFileListBean entries into list rows inflated from item_common_linear_file. Each bind
 * writes the name, the size text, the time, a forced-visible more icon, and an icon picked by
 * folder flag and then by extension. Images and videos may get a Glide preview. Taps on the row
 * and on the more icon are routed to two nullable callbacks, which are read when the tap happens.
 */
package com.zalveren.alneria.module.filelist

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import click.setOnSingleClickListener
import com.zalveren.alneria.util.FileExtensionMatcher
import com.bumptech.glide.Glide
import com.zalveren.alneria.R
import com.zalveren.alneria.data.bean.HomeFileListBean

class DiskFileLinearAdapter(val context: Context, private val files: List<HomeFileListBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Invoked with the bound item when the row container is tapped. If it is null, the tap does
     * nothing.
     */
    var onItemClickListener: ((HomeFileListBean) -> Unit)? = null
    /**
     * Gets the item and the tapped more icon view. It may be assigned after binding, because the
     * lambda reads it at click time.
     */
    var onMoreClickListener: ((HomeFileListBean, View) -> Unit)? = null

    /**
     * Caches the row's child views once per inflation, so recycled rows skip the findViewById
     * lookups.
     */
    class SelectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val container: RelativeLayout = itemView.findViewById(R.id.layoutItemLinear)
        val icon: ImageView = itemView.findViewById(R.id.imageViewItemDiskFile)
        val fileName: TextView = itemView.findViewById(R.id.textViewFileName)
        val fileSize: TextView = itemView.findViewById(R.id.textViewFileTips)
        val createTime: TextView = itemView.findViewById(R.id.fileTime)
        val imgMore: ImageView = itemView.findViewById(R.id.ivFileMenu)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_common_linear_file, parent, false)
        return SelectViewHolder(view)
    }

    override fun getItemCount(): Int {
        return files.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Safe to cast only because onCreateViewHolder returns nothing but SelectViewHolder.
        val selectHolder = holder as SelectViewHolder
        val file = files[position]
        selectHolder.fileName.text = file.name

        // 显示文件大小
        if (!TextUtils.isEmpty(file.sizeMb)) {
            // The stored sizeMb string is shown unchanged with MB appended, for example "3"
            // becomes 3MB.
            selectHolder.fileSize.text = file.sizeMb+"MB"
            selectHolder.fileSize.visibility = View.VISIBLE
        } else {
            // Recycled rows keep their old visibility, so the empty case has to hide the field
            // explicitly. GONE also collapses its space.
            selectHolder.fileSize.visibility = View.GONE
        }

        // 显示时间
        selectHolder.createTime.text = file.createTime
        selectHolder.imgMore.visibility = View.VISIBLE

        // 加载文件图标
        val isDir = file.isFolder == "1"

        if (isDir) {
            // isFolder must equal "1" exactly, and a folder is never checked against extensions.
            // Any other value goes on to the extension branches in order.
            selectHolder.icon.setImageResource(R.drawable.file_icon_folder)
        } else if (FileExtensionMatcher.matches(file, ".doc") || FileExtensionMatcher.matches(file, ".docx")) {
            // How an extension matches is decided inside FileExtensionMatcher. The first branch
            // that matches sets the icon.
            selectHolder.icon.setImageResource(R.drawable.file_icon_word)
        } else if (FileExtensionMatcher.matches(file, ".xls") || FileExtensionMatcher.matches(file, ".xlsx")) {
            selectHolder.icon.setImageResource(R.drawable.file_icon_excel)
        } else if (FileExtensionMatcher.matches(file, ".pdf")) {
            selectHolder.icon.setImageResource(R.drawable.file_icon_pdf)
        } else if (FileExtensionMatcher.matches(file, ".ppt") || FileExtensionMatcher.matches(file, ".pptx")) {
            selectHolder.icon.setImageResource(R.drawable.file_icon_ppt)
        } else if (FileExtensionMatcher.matches(file, ".jpg") || FileExtensionMatcher.matches(file, ".png") ||
            FileExtensionMatcher.matches(file, ".jpeg") || FileExtensionMatcher.matches(file, ".img")
        ) {
            // Remote preview only with a non-null fileUrlString and a positive file.sizeKb.
            // Otherwise the static icon is shown, and it doubles as the placeholder.
            if (file.fileUrlString != null && file.sizeKb > 0) {
                Glide.with(context).load(file.fileUrlString).placeholder(R.drawable.file_icon_image).into(selectHolder.icon)
            } else {
                selectHolder.icon.setImageResource(R.drawable.file_icon_image)
            }
        } else if (FileExtensionMatcher.matches(file, ".mp4") || FileExtensionMatcher.matches(file, ".avi") ||
            FileExtensionMatcher.matches(file, ".rmvb") || FileExtensionMatcher.matches(file, ".mov")
        ) {
            // Same condition as the image branch: a non-null fileUrlString and sizeKb above zero.
            // Otherwise the static video icon is shown.
            if (file.fileUrlString != null && file.sizeKb > 0) {
                Glide.with(context).load(file.fileUrlString).placeholder(R.drawable.file_icon_video_play)
                    .into(selectHolder.icon)
            } else {
                selectHolder.icon.setImageResource(R.drawable.file_icon_video_play)
            }
        } else if (FileExtensionMatcher.matches(file, ".mp3") || FileExtensionMatcher.matches(file, ".wma") ||
            FileExtensionMatcher.matches(file, ".aac")
        ) {
            // Audio formats never trigger a remote load.
            selectHolder.icon.setImageResource(R.drawable.file_icon_music)
        } else {
            // Any item that none of the branches above matched gets the generic icon.
            selectHolder.icon.setImageResource(R.drawable.file_icon_other)
        }

        selectHolder.imgMore.setOnSingleClickListener {
            // Forwards the captured item and the more icon view that was clicked.
            onMoreClickListener?.invoke(file, it)
        }

        selectHolder.container.setOnClickListener {
            // Rebound on each bind, so a recycled row reports its current item instead of the one
            // it showed before.
            onItemClickListener?.invoke(file)
        }
    }
}
