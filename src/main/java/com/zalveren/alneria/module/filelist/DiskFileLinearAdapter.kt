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
import androidx.recyclerview.widget.a_2
import click.setOnSingleClickListener
import com.anythink.basead.ui.thirdparty.d_2
import com.bumptech.glide.Glide
import com.zalveren.alneria.R
import com.zalveren.alneria.data.bean.HomeFileListBean

/**
 * Row layout version of the grid adapter. Binding is the same, without keyword highlighting.
 */
class DiskFileLinearAdapter(val context: Context, private val files: List<HomeFileListBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onItemClickListener: ((HomeFileListBean) -> Unit)? = null
    var onMoreClickListener: ((HomeFileListBean, View) -> Unit)? = null

    class SelectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val container: RelativeLayout = itemView.findViewById(R.id.layoutItemLinear)
        val icon: ImageView = itemView.findViewById(R.id.imageViewItemDiskFile)
        val fileName: TextView = itemView.findViewById(R.id.textViewFileName)
        val fileSize: TextView = itemView.findViewById(R.id.textViewFileTips)
        val createTime: TextView = itemView.findViewById(R.id.fileTime)
        val imgMore: ImageView = itemView.findViewById(R.id.ivFileMenu)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(2131558652, parent, false)
        return SelectViewHolder(view)
    }

    override fun getItemCount(): Int {
        return files.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holds because onCreateViewHolder only returns SelectViewHolder.
        val selectHolder = holder as SelectViewHolder
        val file = files[position]
        selectHolder.fileName.text = file.name

        // 显示文件大小
        if (!TextUtils.isEmpty(file.sizeMb)) {
            // A null or empty sizeMb hides the view. Both branches set visibility because recycled
            // rows keep the old state.
            selectHolder.fileSize.text = file.sizeMb+"MB"
            selectHolder.fileSize.visibility = View.VISIBLE
        } else {
            selectHolder.fileSize.visibility = View.GONE
        }

        // 显示时间
        selectHolder.createTime.text = file.createTime
        selectHolder.imgMore.visibility = View.VISIBLE

        // 加载文件图标
        val isDir = file.isFolder == "1"

        // Checks run in order and the first match wins, so a folder never gets a file-type icon.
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
            // Remote preview only with a non-null fileUrlString and a positive a_2.a(file).
            // Otherwise the static icon is shown, and it doubles as the placeholder.
            if (file.fileUrlString != null && a_2.a(file) > 0) {
                Glide.with(context).load(file.fileUrlString).placeholder(2131231193).into(selectHolder.icon)
            } else {
                selectHolder.icon.setImageResource(2131231193)
            }
        } else if (d_2.c(file, ".mp4") || d_2.c(file, ".avi") ||
            d_2.c(file, ".rmvb") || d_2.c(file, ".mov")
        ) {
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
            selectHolder.icon.setImageResource(2131231171)
        }

        // Reassigned per bind so clicks report this row's current item.
        selectHolder.imgMore.setOnSingleClickListener {
            onMoreClickListener?.invoke(file, it)
        }

        selectHolder.container.setOnClickListener {
            onItemClickListener?.invoke(file)
        }
    }
}
