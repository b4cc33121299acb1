/*
 * Fills the file actions bottom sheet for one file and wires its buttons. A when chain picks the
 * icon, then the name, size and time are shown and folders hide some actions. Each action button
 * then gets a listener built from the same file and activity. The move, copy and download
 * listeners also receive the bottom dialog.
 */
package com.alneria.module.search

import com.zalveren.alneria.R
import android.app.Dialog
import android.text.TextUtils
import android.view.View
import com.zalveren.alneria.util.FileExtensionMatcher
import com.bumptech.glide.Glide
import com.zalveren.alneria.data.bean.HomeFileListBean
import com.zalveren.alneria.databinding.DialogFileMoreBinding
import com.zalveren.alneria.module.home_page.FileActionClickListener
import com.zalveren.alneria.module.home_page.FileOptionClickListener
import com.zalveren.alneria.module.middle_page.FileDownloadClickListener
import com.rainy.dialog.buttom.CommonBottomDialog

class FileMoreDialogInit(
    private val fileBean: HomeFileListBean,
    private val activity: SearchResultActivity,
    private val bottomDialog: CommonBottomDialog<DialogFileMoreBinding>
) : (DialogFileMoreBinding, Dialog) -> Unit {
    override fun invoke(p1: DialogFileMoreBinding, p2: Dialog) {
        when {
            // This check comes first, so a folder gets the folder icon whatever its extension
            // checks would return. isFolder is compared with the string "1", and any other value,
            // null included, is treated as a file.
            fileBean.isFolder == "1" -> {
                p1.imgLogo.setImageResource(R.drawable.file_icon_folder)
            }
            // The first matching branch wins, so the order of these checks decides the icon when
            // more than one could match.
            FileExtensionMatcher.matches(fileBean, ".doc") || FileExtensionMatcher.matches(fileBean, ".docx") -> {
                p1.imgLogo.setImageResource(R.drawable.file_icon_word)
            }
            FileExtensionMatcher.matches(fileBean, ".xls") || FileExtensionMatcher.matches(fileBean, ".xlsx") -> {
                p1.imgLogo.setImageResource(R.drawable.file_icon_excel)
            }
            FileExtensionMatcher.matches(fileBean, ".pdf") -> {
                p1.imgLogo.setImageResource(R.drawable.file_icon_pdf)
            }
            FileExtensionMatcher.matches(fileBean, ".ppt") || FileExtensionMatcher.matches(fileBean, ".pptx") -> {
                p1.imgLogo.setImageResource(R.drawable.file_icon_ppt)
            }
            FileExtensionMatcher.matches(fileBean, ".jpg") || FileExtensionMatcher.matches(fileBean, ".png") || FileExtensionMatcher.matches(fileBean, ".jpeg") || FileExtensionMatcher.matches(fileBean, ".img") -> {
                // With no URL, or when fileBean.sizeKb is zero or less, only the static icon is
                // shown. Otherwise Glide loads the URL, and the same icon resource is its placeholder.
                if (fileBean.fileUrlString == null || fileBean.sizeKb <= 0) {
                    p1.imgLogo.setImageResource(R.drawable.file_icon_image)
                } else {
                    Glide.with(bottomDialog).load(fileBean.fileUrlString).placeholder(R.drawable.file_icon_image)
                        .into(p1.imgLogo)
                }
            }
            // This follows the image branch's rule: without a URL or a positive sizeKb the static
            // video icon is set, otherwise Glide loads the URL with that icon as its placeholder.
            FileExtensionMatcher.matches(fileBean, ".mp4") || FileExtensionMatcher.matches(fileBean, ".avi") || FileExtensionMatcher.matches(fileBean, ".rmvb") || FileExtensionMatcher.matches(fileBean, ".mov") -> {
                if (fileBean.fileUrlString == null || fileBean.sizeKb <= 0) {
                    p1.imgLogo.setImageResource(R.drawable.file_icon_video_play)
                } else {
                    Glide.with(bottomDialog).load(fileBean.fileUrlString).placeholder(R.drawable.file_icon_video_play)
                        .into(p1.imgLogo)
                }
            }
            FileExtensionMatcher.matches(fileBean, ".mp3") || FileExtensionMatcher.matches(fileBean, ".wma") || FileExtensionMatcher.matches(fileBean, ".aac") -> {
                p1.imgLogo.setImageResource(R.drawable.file_icon_music)
            }
            else -> {
                // Any file that matches none of the extensions checked above falls back to the
                // generic icon.
                p1.imgLogo.setImageResource(R.drawable.file_icon_other)
            }
        }
        p1.tvName.text = fileBean.name
        // TextUtils.isEmpty treats null and "" alike, so a missing size hides the label rather
        // than showing it empty. GONE also removes the label's space from the layout.
        if (!TextUtils.isEmpty(fileBean.sizeMb)) {
            p1.tvSize.text = fileBean.sizeMb
            p1.tvSize.visibility = View.VISIBLE
        } else {
            p1.tvSize.visibility = View.GONE
        }
        p1.tvTime.text = fileBean.createTime
        // Folders lose collect, move and download but keep copy, rename and delete. The listeners
        // below are still attached to the hidden views, but a GONE view takes no clicks.
        if (fileBean.isFolder == "1") {
            p1.tvCollect.visibility = View.GONE
            p1.tvMove.visibility = View.GONE
            p1.tvDownlaod.visibility = View.GONE
        }
        p1.tvCollect.setOnClickListener { activity.collect(fileBean) }
        p1.tvMove.setOnClickListener(
            FileDownloadClickListener(
                fileBean,
                activity,
                bottomDialog
            )
        )
        p1.tvCopy.setOnClickListener(
            CopyFileClickListener(
                fileBean,
                activity,
                bottomDialog
            )
        )
        // Unlike move, copy and download, the rename and delete listeners are built without the
        // bottom dialog.
        p1.tvRename.setOnClickListener(FileActionClickListener(activity, fileBean, 1))
        p1.tvDownlaod.setOnClickListener(
            FileOptionClickListener(
                fileBean,
                activity,
                bottomDialog
            )
        )
        p1.tvDelete.setOnClickListener(
            DeleteFileClickListener(
                fileBean,
                activity
            )
        )
    }
}
