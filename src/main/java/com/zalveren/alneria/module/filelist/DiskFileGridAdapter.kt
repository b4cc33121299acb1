/*
 * Binds a list of HomeFileListBean entries into grid cells inflated from item_common_grid_file.
 * Each bind fills in the name, size, time and an icon, which is chosen by the folder flag and then
 * by file extension. For images and videos, the icon may be a remote preview loaded through Glide.
 * Taps on the cell and on the more icon are sent to two nullable callbacks that the owner assigns.
 * The adapter keeps no state beyond the list it was given, so changes to that list reach the
 * screen only after the owner notifies the adapter.
 */
package com.zalveren.alneria.module.filelist

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import click.setOnSingleClickListener
import com.zalveren.alneria.util.FileExtensionMatcher
import com.bumptech.glide.Glide
import com.zalveren.alneria.R
import com.zalveren.alneria.data.bean.HomeFileListBean

class DiskFileGridAdapter(val context: Context, private val files: List<HomeFileListBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val highlightKeyword: String = ""
    /**
     * Called with the bound item when the cell is tapped. It can be assigned before or after
     * binding, because the click lambdas read this field when the tap happens. If it is null, a
     * tap does nothing.
     */
    var onItemClickListener: ((HomeFileListBean) -> Unit)? = null
    /**
     * Receives the item together with the more icon view that was tapped. If it is null, taps on
     * the icon are ignored.
     */
    var onMoreClickListener: ((HomeFileListBean, View) -> Unit)? = null

    /**
     * Looks up each child view once per inflated cell, so rebinding a recycled cell does not
     * search the layout again.
     */
    class SelectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val container: LinearLayout = itemView.findViewById(R.id.layoutItemGrid)
        val icon: ImageView = itemView.findViewById(R.id.imageViewItemDiskFile)
        val fileName: TextView = itemView.findViewById(R.id.textViewGridFileName)
        val fileSize: TextView = itemView.findViewById(R.id.textViewFileTips)
        val createTime: TextView = itemView.findViewById(R.id.fileTime)
        val imgMore: ImageView = itemView.findViewById(R.id.ivFileMenu)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_common_grid_file, parent, false)
        return SelectViewHolder(view)
    }

    override fun getItemCount(): Int {
        return files.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates SelectViewHolder. A second view
        // type would need its own branch here.
        val selectHolder = holder as SelectViewHolder
        val file = files[position]
        selectHolder.fileName.text = file.name

        // 显示文件大小
        if (!TextUtils.isEmpty(file.sizeMb)) {
            // sizeMb is shown as it is with MB appended, so "12.5" displays as 12.5MB. No unit
            // conversion happens here.
            selectHolder.fileSize.text = file.sizeMb +"MB"
            selectHolder.fileSize.visibility = View.VISIBLE
        } else {
            // Both branches set visibility because a recycled cell keeps whatever state its last
            // item left. GONE removes the gap that INVISIBLE would leave.
            selectHolder.fileSize.visibility = View.GONE
        }

        // 显示时间
        selectHolder.createTime.text = file.createTime

        // Forced visible on every bind, whatever kind of item is shown.
        selectHolder.imgMore.visibility = View.VISIBLE

        // 设置关键字高亮
        if (!TextUtils.isEmpty(highlightKeyword)) {
            val fileNameText = file.name!!
            val keyword = highlightKeyword
            val startIndexList = ArrayList<Int>()
            var baseIndex = 0
            var subFileName = fileNameText
            var startIndex = 0
            do {
                startIndex = subFileName.indexOf(keyword)
                if (startIndex != -1) {
                    startIndex = baseIndex + startIndex
                    startIndexList.add(startIndex)
                    baseIndex = startIndex + keyword.length
                    subFileName = fileNameText.substring(baseIndex)
                }
            } while (startIndex != -1)
            val spanStr = SpannableStringBuilder(fileNameText)
            for (position in startIndexList) {
                spanStr.setSpan(
                    ForegroundColorSpan(Color.parseColor("#0256FF")),
                    position,
                    position + keyword.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            selectHolder.fileName.text = spanStr
        }

        // 加载文件图标
        val isDir = file.isFolder == "1"

        // The first matching branch wins, so folders always get the folder icon whatever
        // FileExtensionMatcher reports for them.
        if (isDir) {
            // Only the exact string "1" in isFolder counts as a folder. Any other value, including
            // null, falls through to the extension checks.
            selectHolder.icon.setImageResource(R.drawable.file_icon_folder)
        } else if (FileExtensionMatcher.matches(file, ".doc") || FileExtensionMatcher.matches(file, ".docx")) {
            // Each branch tests one file type against several extensions. How a match is decided
            // is left entirely to FileExtensionMatcher.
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
            // Glide loads only when fileUrlString is non-null and file.sizeKb is positive. The
            // placeholder matches the fallback resource, so the icon looks the same until loading
            // finishes.
            if (file.fileUrlString != null && file.sizeKb > 0) {
                // Glide.with(context) ties the request to the lifecycle of the given context.
                Glide.with(context).load(file.fileUrlString).placeholder(R.drawable.file_icon_image).into(selectHolder.icon)
            } else {
                selectHolder.icon.setImageResource(R.drawable.file_icon_image)
            }
        } else if (FileExtensionMatcher.matches(file, ".mp4") || FileExtensionMatcher.matches(file, ".avi") ||
            FileExtensionMatcher.matches(file, ".rmvb") || FileExtensionMatcher.matches(file, ".mov")
        ) {
            if (file.fileUrlString != null && file.sizeKb > 0) {
                // Videos follow the same rule as images: fileUrlString is loaded only when it is
                // non-null and sizeKb is above zero, and the video icon is the placeholder. A
                // sizeKb of 0 keeps the static icon.
                Glide.with(context).load(file.fileUrlString).placeholder(R.drawable.file_icon_video_play)
                    .into(selectHolder.icon)
            } else {
                selectHolder.icon.setImageResource(R.drawable.file_icon_video_play)
            }
        } else if (FileExtensionMatcher.matches(file, ".mp3") || FileExtensionMatcher.matches(file, ".wma") ||
            FileExtensionMatcher.matches(file, ".aac")
        ) {
            // Audio items only get a static icon, and no remote load is tried.
            selectHolder.icon.setImageResource(R.drawable.file_icon_music)
        } else {
            // Any item that no earlier branch matched ends up here with the generic icon.
            selectHolder.icon.setImageResource(R.drawable.file_icon_other)
        }

        // 添加更多按钮点击事件
        selectHolder.imgMore.setOnSingleClickListener {
            // The view passed on is the more icon itself, together with the item captured for this
            // bind.
            onMoreClickListener?.invoke(file, it)
        }

        selectHolder.container.setOnClickListener {
            // Listeners are reattached on every bind, so a recycled cell always reports the item
            // now at its position rather than an earlier one.
            onItemClickListener?.invoke(file)
        }
    }
}
