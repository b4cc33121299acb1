/*
 * Fills the more-actions bottom sheet for one item. It picks an icon from the folder flag or the
 * name's extension, shows the name, size and creation time, and wires each action button to its
 * listener. Image and video items load a thumbnail from the item's URL through Glide, with the
 * type icon as placeholder. The collect button is relabelled for removal and the delete row is
 * hidden.
 */
package com.zalveren.alneria.module.collect

import android.app.Dialog
import android.text.TextUtils
import android.view.View
import com.zalveren.alneria.util.FileExtensionMatcher
import com.bumptech.glide.Glide
import com.zalveren.alneria.R
import com.zalveren.alneria.data.bean.HomeFileListBean
import com.zalveren.alneria.databinding.DialogFileMoreBinding
import com.rainy.dialog.buttom.CommonBottomDialog

class CollectFileMenuBinder(
    private val fileBean: HomeFileListBean,
    private val activity: CollectFileListActivity,
    private val bottomDialog: CommonBottomDialog<DialogFileMoreBinding>
) : (DialogFileMoreBinding, Dialog?) -> Unit {
    /**
     * Reads only the binding; every listener gets the bottom dialog given at construction.
     */
    override fun invoke(binding: DialogFileMoreBinding, dialog: Dialog?) {
        // Branches are tried top to bottom, so a folder flag of "1" wins over any extension, and
        // "a.docx" stops at the first pair that matches.
        when {
            fileBean.isFolder == "1" -> {
                binding.imgLogo.setImageResource(R.mipmap.icon_folder)
            }
            FileExtensionMatcher.matches(fileBean, ".doc") || FileExtensionMatcher.matches(fileBean, ".docx") -> {
                binding.imgLogo.setImageResource(R.mipmap.icon_doc)
            }
            FileExtensionMatcher.matches(fileBean, ".xls") || FileExtensionMatcher.matches(fileBean, ".xlsx") -> {
                binding.imgLogo.setImageResource(R.mipmap.icon_xls)
            }
            FileExtensionMatcher.matches(fileBean, ".pdf") -> {
                binding.imgLogo.setImageResource(R.mipmap.icon_pdf)
            }
            FileExtensionMatcher.matches(fileBean, ".ppt") || FileExtensionMatcher.matches(fileBean, ".pptx") -> {
                binding.imgLogo.setImageResource(R.mipmap.icon_ppt)
            }
            FileExtensionMatcher.matches(fileBean, ".jpg") || FileExtensionMatcher.matches(fileBean, ".png") || FileExtensionMatcher.matches(fileBean, ".jpeg") || FileExtensionMatcher.matches(fileBean, ".img") -> {
                val url = fileBean.fileUrlString
                // A thumbnail is fetched only with a non-null URL and a positive size; a size of 0
                // keeps the static icon.
                if (url != null && fileBean.sizeKb > 0) {
                    Glide.with(bottomDialog).load(url).placeholder(R.mipmap.icon_img).into(binding.imgLogo)
                } else {
                    binding.imgLogo.setImageResource(R.mipmap.icon_img)
                }
            }
            FileExtensionMatcher.matches(fileBean, ".mp4") || FileExtensionMatcher.matches(fileBean, ".avi") || FileExtensionMatcher.matches(fileBean, ".rmvb") || FileExtensionMatcher.matches(fileBean, ".mov") -> {
                val url = fileBean.fileUrlString
                if (url != null && fileBean.sizeKb > 0) {
                    Glide.with(bottomDialog).load(url).placeholder(R.mipmap.icon_video).into(binding.imgLogo)
                } else {
                    binding.imgLogo.setImageResource(R.mipmap.icon_video)
                }
            }
            FileExtensionMatcher.matches(fileBean, ".mp3") || FileExtensionMatcher.matches(fileBean, ".wma") || FileExtensionMatcher.matches(fileBean, ".aac") -> {
                binding.imgLogo.setImageResource(R.mipmap.icon_music)
            }
            else -> {
                binding.imgLogo.setImageResource(R.mipmap.icon_blank_file)
            }
        }
        binding.tvName.text = fileBean.name
        // A null or empty size string hides the size line with GONE, so it takes no space.
        if (!TextUtils.isEmpty(fileBean.sizeMb)) {
            binding.tvSize.text = fileBean.sizeMb
            binding.tvSize.visibility = View.VISIBLE
        } else {
            binding.tvSize.visibility = View.GONE
        }
        binding.tvTime.text = fileBean.createTime
        // The collect button always reads as removal here, matching the UnCollectClickListener
        // bound to it below.
        binding.tvCollect.text = "取消收藏"
        binding.tvDelete.visibility = View.GONE
        binding.tvCollect.setOnClickListener(UnCollectClickListener(fileBean, activity))
        binding.tvMove.setOnClickListener(CollectMoveClickListener(activity, fileBean, bottomDialog, 0))
        binding.tvCopy.setOnClickListener(CollectCopyClickListener(fileBean, activity, bottomDialog))
        // Kind 0 makes CollectMenuClickListener open the rename dialog for this item.
        binding.tvRename.setOnClickListener(CollectMenuClickListener(0, activity, fileBean))
        // This constructor builds the collect-list variant (kind 0) of the download listener.
        binding.tvDownlaod.setOnClickListener(CollectDownloadClickListener(fileBean, activity, bottomDialog))
        binding.tvDelete.setOnClickListener(com.zalveren.alneria.data.adapter.ActionClickListener(1, activity, fileBean))
    }
}
