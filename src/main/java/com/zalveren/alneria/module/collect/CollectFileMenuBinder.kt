package com.zalveren.alneria.module.collect

import android.app.Dialog
import android.text.TextUtils
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.zalveren.alneria.R
import com.zalveren.alneria.data.bean.HomeFileListBean
import com.zalveren.alneria.databinding.DialogFileMoreBinding
import com.rainy.dialog.buttom.CommonBottomDialog

/**
 * Fills the more-actions sheet for a collected file: an icon by type, the name, size and time,
 * then the click targets of each row.
 */
class CollectFileMenuBinder(
    private val fileBean: HomeFileListBean,
    private val activity: CollectFileListActivity,
    private val bottomDialog: CommonBottomDialog<DialogFileMoreBinding>
) : (DialogFileMoreBinding, Dialog?) -> Unit {
    override fun invoke(binding: DialogFileMoreBinding, dialog: Dialog?) {
        when {
            // Folders are checked first, so a folder named like "x.pdf" still gets the folder
            // icon. After that the first matching extension in order decides.
            fileBean.isFolder == "1" -> {
                binding.imgLogo.setImageResource(R.mipmap.icon_folder)
            }
            com.anythink.basead.ui.thirdparty.d_2.c(fileBean, ".doc") || com.anythink.basead.ui.thirdparty.d_2.c(fileBean, ".docx") -> {
                binding.imgLogo.setImageResource(R.mipmap.icon_doc)
            }
            com.anythink.basead.ui.thirdparty.d_2.c(fileBean, ".xls") || com.anythink.basead.ui.thirdparty.d_2.c(fileBean, ".xlsx") -> {
                binding.imgLogo.setImageResource(R.mipmap.icon_xls)
            }
            com.anythink.basead.ui.thirdparty.d_2.c(fileBean, ".pdf") -> {
                binding.imgLogo.setImageResource(R.mipmap.icon_pdf)
            }
            com.anythink.basead.ui.thirdparty.d_2.c(fileBean, ".ppt") || com.anythink.basead.ui.thirdparty.d_2.c(fileBean, ".pptx") -> {
                binding.imgLogo.setImageResource(R.mipmap.icon_ppt)
            }
            com.anythink.basead.ui.thirdparty.d_2.c(fileBean, ".jpg") || com.anythink.basead.ui.thirdparty.d_2.c(fileBean, ".png") || com.anythink.basead.ui.thirdparty.d_2.c(fileBean, ".jpeg") || com.anythink.basead.ui.thirdparty.d_2.c(fileBean, ".img") -> {
                val url = fileBean.fileUrlString
                // A preview loads only when a URL exists and the check on the bean is positive;
                // otherwise the static icon is used.
                if (url != null && fileBean.sizeKb > 0) {
                    (Glide.with(bottomDialog).load(url).f(R.mipmap.icon_img) as RequestBuilder<*>).into(binding.imgLogo)
                } else {
                    binding.imgLogo.setImageResource(R.mipmap.icon_img)
                }
            }
            com.anythink.basead.ui.thirdparty.d_2.c(fileBean, ".mp4") || com.anythink.basead.ui.thirdparty.d_2.c(fileBean, ".avi") || com.anythink.basead.ui.thirdparty.d_2.c(fileBean, ".rmvb") || com.anythink.basead.ui.thirdparty.d_2.c(fileBean, ".mov") -> {
                val url = fileBean.fileUrlString
                if (url != null && fileBean.sizeKb > 0) {
                    (Glide.with(bottomDialog).load(url).f(R.mipmap.icon_video) as RequestBuilder<*>).into(binding.imgLogo)
                } else {
                    binding.imgLogo.setImageResource(R.mipmap.icon_video)
                }
            }
            com.anythink.basead.ui.thirdparty.d_2.c(fileBean, ".mp3") || com.anythink.basead.ui.thirdparty.d_2.c(fileBean, ".wma") || com.anythink.basead.ui.thirdparty.d_2.c(fileBean, ".aac") -> {
                binding.imgLogo.setImageResource(R.mipmap.icon_music)
            }
            else -> {
                binding.imgLogo.setImageResource(R.mipmap.icon_blank_file)
            }
        }
        binding.tvName.text = fileBean.name
        // The size row is hidden when sizeMb is null or empty, so no blank line shows.
        if (!TextUtils.isEmpty(fileBean.sizeMb)) {
            binding.tvSize.text = fileBean.sizeMb
            binding.tvSize.visibility = View.VISIBLE
        } else {
            binding.tvSize.visibility = View.GONE
        }
        binding.tvTime.text = fileBean.createTime
        // Every item here is already collected, so this button reads as removing it, and the
        // delete row is hidden.
        binding.tvCollect.text = "取消收藏"
        binding.tvDelete.visibility = View.GONE
        binding.tvCollect.setOnClickListener(CollectFileDetailClickListener(fileBean, activity))
        binding.tvMove.setOnClickListener(CollectMoveClickListener(activity, fileBean, bottomDialog, 0))
        binding.tvCopy.setOnClickListener(CollectCopyClickListener(fileBean, activity, bottomDialog))
        binding.tvRename.setOnClickListener(CollectMenuClickListener(0, activity, fileBean))
        binding.tvDownlaod.setOnClickListener(CollectDownloadClickListener(fileBean, activity, bottomDialog))
        // Delete is hidden, so this listener fires only if the row is made visible again.
        binding.tvDelete.setOnClickListener(com.zalveren.alneria.data.adapter.ActionClickListener(1, activity, fileBean))
    }
}
