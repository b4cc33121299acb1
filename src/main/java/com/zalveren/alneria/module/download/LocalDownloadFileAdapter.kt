/*
 * Binds a list of LocalDownloadFileBean items to rows inflated from item_linear_file, showing
 * name, optional size, creation time and an icon chosen from the file name's extension. Image and
 * video rows load a thumbnail from fileUrlString through Glide when it is set, with the type icon
 * as placeholder. Each bound row forwards clicks to itemClickListener, which the owner sets after
 * construction. The list is held by reference, so the owner changes it in place and notifies the
 * adapter.
 */
package com.zalveren.alneria.module.download

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zalveren.alneria.R
import com.zalveren.alneria.data.bean.LocalDownloadFileBean

/**
 * 本地文件 list
 */
class LocalDownloadFileAdapter(val context: Context, val data: List<LocalDownloadFileBean>) :
        RecyclerView.Adapter<LocalDownloadFileAdapter.SelectViewHolder>() {
    /**
     * Read at click time rather than bind time, so setting or replacing it takes effect without
     * rebinding; while null, clicks do nothing.
     */
    var itemClickListener: ((LocalDownloadFileBean) -> Unit)? = null

    override fun onBindViewHolder(holder: SelectViewHolder, position: Int) {
        val item = data[position]
        holder.nameView.setText(item.name)
        // Size gets an MB suffix, e.g. sizeMb "2.5" shows "2.5MB"; a null or empty size hides the
        // view, and the else branch matters because a recycled row may still show an earlier size.
        if (!TextUtils.isEmpty(item.sizeMb)) {
            holder.sizeView.setText(item.sizeMb+"MB")
            holder.sizeView.setVisibility(View.VISIBLE)
        } else {
            holder.sizeView.setVisibility(View.GONE)
        }
        holder.extraLayout.setVisibility(View.GONE)
        holder.timeView.setText(item.createTime)
        // A null name throws here, so every bean must carry a name.
        val filename = item.name!!
        val url = item.fileUrlString
        val iconView = holder.iconView
        // The first matching branch wins; endsWith is case-sensitive here, so "A.PDF" gets the
        // generic icon.
        when {
            filename.endsWith(".doc") || filename.endsWith(".docx") -> {
                iconView.setImageResource(R.mipmap.file_type_doc)
            }
            filename.endsWith(".xls") || filename.endsWith(".xlsx") -> {
                iconView.setImageResource(R.mipmap.file_type_xls)
            }
            filename.endsWith(".pdf") -> {
                iconView.setImageResource(R.mipmap.file_type_pdf)
            }
           filename.endsWith(".ppt") || filename.endsWith(".pptx")  -> {
                iconView.setImageResource(R.mipmap.file_type_ppt)
            }
            filename.endsWith(".jpg") || filename.endsWith(".png") || filename.endsWith(".jpeg") || filename.endsWith(".img") -> {
                if(!url.isNullOrEmpty()){
                    Glide.with(context).load(url).placeholder(R.mipmap.file_type_pic).into(iconView)
                }else{
                    iconView.setImageResource(R.mipmap.file_type_pic)
                }
            }
            filename.endsWith(".mp4") || filename.endsWith(".avi")||filename.endsWith(".rmvb")||filename.endsWith(".mov") -> {
                if(!url.isNullOrEmpty()){
                    Glide.with(context).load(url).placeholder(R.mipmap.file_type_video).into(iconView)
                }else{
                    iconView.setImageResource(R.mipmap.file_type_video)
                }
            }
            filename.endsWith(".mp3") || filename.endsWith(".wma")||filename.endsWith(".aac") -> {
                iconView.setImageResource(R.mipmap.file_type_music)
            }
            else -> {
                iconView.setImageResource(R.mipmap.file_type_other)
            }
        }
        // The lambda captures this bind's item, so a click reports whatever item the row was last
        // bound to.
        holder.itemLayout.setOnClickListener {
            itemClickListener?.let {
                it(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectViewHolder {
        var view = LayoutInflater.from(context).inflate(R.layout.item_linear_file, parent, false)
        return SelectViewHolder(view)
    }

    class SelectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemLayout: RelativeLayout = itemView.findViewById<RelativeLayout>(R.id.item_layout)!!
        val iconView: ImageView = itemView.findViewById<ImageView>(R.id.icon)!!
        val nameView: TextView = itemView.findViewById<TextView>(R.id.name)!!
        val sizeView: TextView = itemView.findViewById<TextView>(R.id.size)!!
        val timeView: TextView = itemView.findViewById<TextView>(R.id.time)!!
        val extraLayout: LinearLayout = itemView.findViewById<LinearLayout>(R.id.extra_ll)!!
    }

    override fun getItemCount(): Int {
       return data.size
    }

}
