/*
 * Configures the per-file "more" bottom sheet: it sets the layout and a zero dim amount, then,
 * once the views are bound, fills them from the one HomeFileListBean captured at construction. The
 * icon is chosen by a `when` that checks the folder flag first and then the extension groups in
 * order, so the first match wins and anything unmatched gets the generic icon. Images and videos
 * may show a remote thumbnail through Glide, while every other type uses a static drawable. Each
 * action row gets its own listener object holding the fragment, the bean and, for move, copy and
 * download, this dialog.
 */
package com.zalveren.alneria.module.home_page

import android.text.TextUtils
import android.view.View
import com.welsalia.common.module.DialogCancelActionListener
import com.zalveren.alneria.util.FileExtensionMatcher
import com.bumptech.glide.Glide
import com.zalveren.alneria.R
import com.zalveren.alneria.data.bean.HomeFileListBean
import com.zalveren.alneria.databinding.DialogFileMoreBinding
import com.zalveren.alneria.module.collect.CollectMoveClickListener
import com.rainy.dialog.buttom.CommonBottomDialog

internal class FileMoreDialogConfigurer(
    private val fileBean: HomeFileListBean,
    private val fragment: HomePageFragment
) : Function1<CommonBottomDialog<DialogFileMoreBinding>, Unit> {
    override fun invoke(dialog: CommonBottomDialog<DialogFileMoreBinding>) {
        dialog.setLayoutId(R.layout.dialog_file_more)
        dialog.setDimAmount(0f)

        // Runs when the sheet binds its views; the second argument is not used, and all reads go
        // through the captured fileBean and the outer dialog.
        dialog.bindAction = { vb, d ->
            when {
                // isFolder is compared as the string "1"; any other value, null included, drops
                // through to the extension checks below.
                fileBean.isFolder == "1" -> vb.imgLogo.setImageResource(R.drawable.file_icon_folder)
                FileExtensionMatcher.matches(fileBean, ".doc") || FileExtensionMatcher.matches(fileBean, ".docx") -> vb.imgLogo.setImageResource(
                    R.drawable.file_icon_word
                )

                FileExtensionMatcher.matches(fileBean, ".xls") || FileExtensionMatcher.matches(fileBean, ".xlsx") -> vb.imgLogo.setImageResource(R.drawable.file_icon_excel)
                FileExtensionMatcher.matches(fileBean, ".pdf") -> vb.imgLogo.setImageResource(R.drawable.file_icon_pdf)
                FileExtensionMatcher.matches(fileBean, ".ppt") || FileExtensionMatcher.matches(fileBean, ".pptx") -> vb.imgLogo.setImageResource(
                    R.drawable.file_icon_ppt
                )

                FileExtensionMatcher.matches(fileBean, ".jpg") || FileExtensionMatcher.matches(fileBean, ".png") || FileExtensionMatcher.matches(fileBean, ".jpeg")
                        || FileExtensionMatcher.matches(fileBean, ".img") -> {
                    // Remote thumbnail, with the type icon as placeholder
                    if (fileBean.fileUrlString != null && fileBean.sizeKb > 0) {
                        Glide.with(dialog)
                            .load(fileBean.fileUrlString)
                            .placeholder(R.drawable.file_icon_image)
                            .into(vb.imgLogo)
                    } else {
                        vb.imgLogo.setImageResource(R.drawable.file_icon_image)
                    }
                }

                FileExtensionMatcher.matches(fileBean, ".mp4") || FileExtensionMatcher.matches(fileBean, ".avi") || FileExtensionMatcher.matches(fileBean, ".rmvb")
                        || FileExtensionMatcher.matches(fileBean, ".mov") -> {
                    // Same rule as images: no URL, or a non-positive sizeKb, means only the
                    // static icon.
                    if (fileBean.fileUrlString != null && fileBean.sizeKb > 0) {
                        Glide.with(dialog)
                            .load(fileBean.fileUrlString)
                            .placeholder(R.drawable.file_icon_video_play)
                            .into(vb.imgLogo)
                    } else {
                        vb.imgLogo.setImageResource(R.drawable.file_icon_video_play)
                    }
                }

                FileExtensionMatcher.matches(fileBean, ".mp3") || FileExtensionMatcher.matches(fileBean, ".wma") || FileExtensionMatcher.matches(fileBean, ".aac") -> vb.imgLogo.setImageResource(
                    R.drawable.file_icon_music
                )

                else -> vb.imgLogo.setImageResource(R.drawable.file_icon_other)
            }
            vb.tvName.setText(fileBean.name)
            if (!TextUtils.isEmpty(fileBean.sizeMb)) {
                // TextUtils.isEmpty is true for both null and "", so either one hides the size row
                // with GONE and lets it take no space.
                vb.tvSize.setText(fileBean.sizeMb)
                vb.tvSize.setVisibility(View.VISIBLE)
            } else {
                vb.tvSize.setVisibility(View.GONE)
            }
            vb.tvTime.setText(fileBean.createTime)
            if (fileBean.isFolder == "1") {
                // Folders lose collect, move and download, but copy, rename and delete stay
                // visible. Nothing sets these three back to visible, so non-folders rely on the
                // layout's default visibility.
                vb.tvCollect.setVisibility(View.GONE)
                vb.tvMove.setVisibility(View.GONE)
                vb.tvDownlaod.setVisibility(View.GONE)
            }
            vb.tvCollect.setOnClickListener(FileActionClickListener(fragment, fileBean, 0))
            vb.tvMove.setOnClickListener(FileOptionClickListener(fileBean, fragment, dialog))
            vb.tvCopy.setOnClickListener(CollectMoveClickListener(fragment, fileBean, dialog, 1))
            vb.tvRename.setOnClickListener(RenameClickListener(fileBean, fragment))
            vb.tvDownlaod.setOnClickListener(DownloadClickListener(fileBean, fragment, dialog))
            vb.tvDelete.setOnClickListener(DialogCancelActionListener(2, fragment, fileBean))
        }
    }

}
