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
import androidx.recyclerview.widget.a_2
import click.setOnSingleClickListener
import com.anythink.basead.ui.thirdparty.d_2
import com.bumptech.glide.Glide
import com.zalveren.alneria.R
import com.zalveren.alneria.data.bean.HomeFileListBean

/**
 * Fixed list with a single view type, so every holder created here is a SelectViewHolder.
 */
class DiskFileGridAdapter(val context: Context, private val files: List<HomeFileListBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val highlightKeyword: String = ""
    /**
     * Both listeners may be unset, in which case taps do nothing.
     */
    var onItemClickListener: ((HomeFileListBean) -> Unit)? = null
    var onMoreClickListener: ((HomeFileListBean, View) -> Unit)? = null

    class SelectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val container: LinearLayout = itemView.findViewById(R.id.layoutItemGrid)
        val icon: ImageView = itemView.findViewById(R.id.imageViewItemDiskFile)
        val fileName: TextView = itemView.findViewById(R.id.textViewGridFileName)
        val fileSize: TextView = itemView.findViewById(R.id.textViewFileTips)
        val createTime: TextView = itemView.findViewById(R.id.fileTime)
        val imgMore: ImageView = itemView.findViewById(R.id.ivFileMenu)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(2131558647, parent, false)
        return SelectViewHolder(view)
    }

    override fun getItemCount(): Int {
        return files.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns SelectViewHolder.
        val selectHolder = holder as SelectViewHolder
        val file = files[position]
        selectHolder.fileName.text = file.name

        // 显示文件大小
        if (!TextUtils.isEmpty(file.sizeMb)) {
            // The size shows with "MB" appended, e.g. "1.5" becomes "1.5MB". Visibility is set in
            // both branches because a recycled holder keeps the previous item's state.
            selectHolder.fileSize.text = file.sizeMb +"MB"
            selectHolder.fileSize.visibility = View.VISIBLE
        } else {
            selectHolder.fileSize.visibility = View.GONE
        }

        // 显示时间
        selectHolder.createTime.text = file.createTime

        // Reset on every bind for the same recycling reason.
        selectHolder.imgMore.visibility = View.VISIBLE

        // 设置关键字高亮
        if (!TextUtils.isEmpty(highlightKeyword)) {
            // Requires a non-null name, or this throws.
            val fileNameText = file.name!!
            val keyword = highlightKeyword
            val startIndexList = ArrayList<Int>()
            var baseIndex = 0
            var subFileName = fileNameText
            var startIndex = 0
            // Collects every non-overlapping, case-sensitive occurrence of the keyword. After a
            // match the search resumes just past it. For example, "abab" with "ab" gives 0 and 2,
            // and "aaa" with "aa" gives only 0.
            do {
                startIndex = subFileName.indexOf(keyword)
                if (startIndex != -1) {
                    // indexOf ran on the remaining substring, so baseIndex shifts the hit back to
                    // a position in the full name.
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
            // Replaces the plain name set above.
            selectHolder.fileName.text = spanStr
        }

        // 加载文件图标
        val isDir = file.isFolder == "1"

        // The first matching branch wins, so folders always get the folder icon whatever d_2.c
        // reports for them.
        if (isDir) {
            selectHolder.icon.setImageResource(2131231192)
        } else if (d_2.c(file, ".doc") || d_2.c(file, ".docx")) {
            selectHolder.icon.setImageResource(2131231199)
        } else if (d_2.c(file, ".xls") || d_2.c(file, ".xlsx")) {
            selectHolder.icon.setImageResource(2131231191)
        } else if (d_2.c(file, ".pdf")) {
            selectHolder.icon.setImageResource(2131231196)
        } else if (d_2.c(file, ".ppt") || d_2.c(file, ".pptx")) {
            selectHolder.icon.setImageResource(2131231197)
        } else if (d_2.c(file, ".jpg") || d_2.c(file, ".png") ||
            d_2.c(file, ".jpeg") || d_2.c(file, ".img")
        ) {
            // Glide loads only when fileUrlString is non-null and a_2.a(file) is positive. The
            // placeholder matches the fallback resource, so the icon looks the same until loading
            // finishes.
            if (file.fileUrlString != null && a_2.a(file) > 0) {
                Glide.with(context).load(file.fileUrlString).placeholder(2131231193).into(selectHolder.icon)
            } else {
                selectHolder.icon.setImageResource(2131231193)
            }
        } else if (d_2.c(file, ".mp4") || d_2.c(file, ".avi") ||
            d_2.c(file, ".rmvb") || d_2.c(file, ".mov")
        ) {
            // Same rule as images, with its own placeholder and fallback.
            if (file.fileUrlString != null && a_2.a(file) > 0) {
                Glide.with(context).load(file.fileUrlString).placeholder(2131231198)
                    .into(selectHolder.icon)
            } else {
                selectHolder.icon.setImageResource(2131231198)
            }
        } else if (d_2.c(file, ".mp3") || d_2.c(file, ".wma") ||
            d_2.c(file, ".aac")
        ) {
            selectHolder.icon.setImageResource(2131231195)
        } else {
            // Any file matching none of the checks above gets this generic icon.
            selectHolder.icon.setImageResource(2131231171)
        }

        // 添加更多按钮点击事件
        selectHolder.imgMore.setOnSingleClickListener {
            onMoreClickListener?.invoke(file, it)
        }

        selectHolder.container.setOnClickListener {
            onItemClickListener?.invoke(file)
        }
    }
}
