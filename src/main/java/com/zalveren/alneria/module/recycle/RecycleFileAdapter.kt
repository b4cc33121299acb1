/*
 * Binds a list of HomeFileListBean entries to rows showing name, creation time, size in MB and a
 * type icon. Folders get a folder icon. Files are matched by extension, and images and videos load
 * a Glide preview when they have a URL and a positive sizeKb. An entry's isShow flag swaps the
 * more button for a checkbox, and isSelected picks the checkbox image. Listener objects are
 * rebuilt on every bind, so each one receives the adapter and the item currently shown in that
 * row.
 */
package com.zalveren.alneria.module.recycle

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import click.ClickBinder
import com.zalveren.alneria.util.FileExtensionMatcher
import com.bumptech.glide.Glide
import com.zalveren.alneria.R
import com.zalveren.alneria.data.bean.HomeFileListBean

class RecycleFileAdapter(val context: Context, val items: List<HomeFileListBean>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * These are null until a caller assigns them. The listener objects built in onBindViewHolder
     * receive this adapter, so they can reach these fields.
     */
    var moreClickListener: ((HomeFileListBean) -> Unit)? = null
    var itemClickListener: ((HomeFileListBean) -> Unit)? = null
    var longClickListener: ((HomeFileListBean) -> Unit)? = null

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates SelectViewHolder.
        val viewHolder = holder as SelectViewHolder
        val data = items[position]
        viewHolder.nameText.text = data.name
        // This raw value is replaced or hidden by the size check below.
        viewHolder.sizeText.text = data.sizeMb
        viewHolder.timeText.text = data.createTime

        // For example, sizeMb "2.5" shows "2.5MB". A null or empty value sets the view to GONE, so
        // it takes no space.
        if (!TextUtils.isEmpty(data.sizeMb)) {
            viewHolder.sizeText.text = "${data.sizeMb}MB"
            viewHolder.sizeText.visibility = View.VISIBLE
        } else {
            viewHolder.sizeText.visibility = View.GONE
        }

        // isFolder is compared as a string, so only the exact value "1" counts as a folder.
        // Anything else, including null, falls through to extension matching.
        if (data.isFolder == "1") {
            viewHolder.iconImage.setImageResource(R.drawable.ic_file_folder)
        } else {
            // Checks run in order and the first match wins. Every branch sets the icon, so a
            // recycled row never keeps the previous row's image.
            if (FileExtensionMatcher.matches(data, ".doc") || FileExtensionMatcher.matches(data, ".docx")) {
                viewHolder.iconImage.setImageResource(R.drawable.ic_file_word)
            } else if (FileExtensionMatcher.matches(data, ".xls") || FileExtensionMatcher.matches(data, ".xlsx")) {
                viewHolder.iconImage.setImageResource(R.drawable.ic_file_excel)
            } else if (FileExtensionMatcher.matches(data, ".pdf")) {
                viewHolder.iconImage.setImageResource(R.drawable.ic_file_pdf)
            } else if (FileExtensionMatcher.matches(data, ".ppt") || FileExtensionMatcher.matches(data, ".pptx")) {
                viewHolder.iconImage.setImageResource(R.drawable.ic_file_ppt)
            } else if (FileExtensionMatcher.matches(data, ".jpg") ||
                FileExtensionMatcher.matches(data, ".png") ||
                FileExtensionMatcher.matches(data, ".jpeg") ||
                FileExtensionMatcher.matches(data, ".img")
            ) {
                // A preview is loaded only when there is a URL and sizeKb is positive. Otherwise
                // the loading drawable is shown as a fixed icon.
                if (data.fileUrlString != null && data.sizeKb > 0) {
                    Glide.with(context)
                        .load(data.fileUrlString)
                        .placeholder(R.drawable.vector_pic_loading)
                        .into(viewHolder.iconImage)
                } else {
                    viewHolder.iconImage.setImageResource(R.drawable.vector_pic_loading)
                }
            } else if (FileExtensionMatcher.matches(data, ".mp4") ||
                FileExtensionMatcher.matches(data, ".avi") ||
                FileExtensionMatcher.matches(data, ".rmvb") ||
                FileExtensionMatcher.matches(data, ".mov")
            ) {
                // This follows the same rule as images, using the video placeholder instead.
                if (data.fileUrlString != null && data.sizeKb > 0) {
                    Glide.with(context)
                        .load(data.fileUrlString)
                        .placeholder(R.drawable.vector_video_loading)
                        .into(viewHolder.iconImage)
                } else {
                    viewHolder.iconImage.setImageResource(R.drawable.vector_video_loading)
                }
            } else if (FileExtensionMatcher.matches(data, ".mp3") ||
                FileExtensionMatcher.matches(data, ".wma") ||
                FileExtensionMatcher.matches(data, ".aac")
            ) {
                viewHolder.iconImage.setImageResource(R.drawable.ic_file_audio)
            } else {
                // Any extension not matched above, or a file with no extension, gets the default
                // icon.
                viewHolder.iconImage.setImageResource(R.drawable.ic_file_default)
            }
        }
        // Both visibilities are set in each branch so a recycled row never shows both views or
        // neither.
        if (data.isShow) {
            viewHolder.checkImage.visibility = View.VISIBLE
            viewHolder.moreImage.visibility = View.GONE
        } else {
            viewHolder.checkImage.visibility = View.GONE
            viewHolder.moreImage.visibility = View.VISIBLE
        }
        // The image is set even while the checkbox is hidden, so it is already correct when isShow
        // turns on.
        if (data.isSelected) {
            viewHolder.checkImage.setImageResource(R.drawable.vector_selected)
        } else {
            viewHolder.checkImage.setImageResource(R.drawable.vector_unselected)
        }

        // Position is the one at bind time, captured together with this row's data.
        ClickBinder.bind(viewHolder.checkImage, SelectClickListener(data, this, position))
        ClickBinder.bind(viewHolder.moreImage, MoreClickListener(this, data))
        val longClick = LongClickListener(this, data)
        // The long click is attached to the whole row container, not to a child view.
        viewHolder.container.setOnLongClickListener(longClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is false because RecyclerView attaches the view itself. Passing the parent
        // lets the layout params from the XML apply.
        val view = inflater.inflate(R.layout.adapter_recycle_file, parent, false)
        return SelectViewHolder(view)
    }

    override fun getItemCount(): Int {
        // This reads the list's current size on every call.
        return items.size
    }

    /**
     * Looks up each row view once when the holder is created, so binds don't repeat findViewById.
     */
    class SelectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val container: RelativeLayout = itemView.findViewById(R.id.container)
        val iconImage: ImageView = itemView.findViewById(R.id.select_icon_image)
        val nameText: TextView = itemView.findViewById(R.id.name_text)
        val sizeText: TextView = itemView.findViewById(R.id.size_text)
        val timeText: TextView = itemView.findViewById(R.id.time_text)
        val checkImage: ImageView = itemView.findViewById(R.id.check_image)
        val moreImage: ImageView = itemView.findViewById(R.id.more_image)
    }
}
