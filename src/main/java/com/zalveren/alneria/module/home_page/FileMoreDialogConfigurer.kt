package com.zalveren.alneria.module.home_page

import android.text.TextUtils
import android.view.View
import com.welsalia.common.module.DialogCancelActionListener
import com.anythink.basead.ui.thirdparty.d_2
import com.bumptech.glide.Glide
import com.zalveren.alneria.R
import com.zalveren.alneria.data.bean.HomeFileListBean
import com.zalveren.alneria.databinding.DialogFileMoreBinding
import com.zalveren.alneria.module.collect.CollectMoveClickListener
import com.rainy.dialog.buttom.CommonBottomDialog

/**
 * Fills the "more" bottom sheet for one file: type icon, name, size, time and the action
 * listeners.
 */
internal class FileMoreDialogConfigurer(
    private val fileBean: HomeFileListBean,
    private val fragment: HomePageFragment
) : Function1<CommonBottomDialog<DialogFileMoreBinding>, Unit> {
    override fun invoke(dialog: CommonBottomDialog<DialogFileMoreBinding>) {
        dialog.setLayoutId(R.layout.dialog_file_more)
        // A zero dim amount leaves the page behind the sheet undarkened.
        dialog.setDimAmount(0f)

        dialog.bindAction = { vb, d ->
            when {
                // The first matching branch wins, so the folder check must stay first to keep
                // folders out of the extension branches below.
                fileBean.isFolder == "1" -> vb.imgLogo.setImageResource(2131231192)
                d_2.c(fileBean, ".doc") || d_2.c(fileBean, ".docx") -> vb.imgLogo.setImageResource(
                    2131231199
                )

                d_2.c(fileBean, ".xls") || d_2.c(fileBean, ".xlsx") -> vb.imgLogo.setImageResource(2131231191)
                d_2.c(fileBean, ".pdf") -> vb.imgLogo.setImageResource(2131231196)
                d_2.c(fileBean, ".ppt") || d_2.c(fileBean, ".pptx") -> vb.imgLogo.setImageResource(
                    2131231197
                )

                d_2.c(fileBean, ".jpg") || d_2.c(fileBean, ".png") || d_2.c(fileBean, ".jpeg")
                        || d_2.c(fileBean, ".img") -> {
                    // Remote thumbnail, with the type icon as placeholder
                    if (fileBean.fileUrlString != null && fileBean.sizeKb > 0) {
                        Glide.g(dialog)
                            .k(fileBean.fileUrlString)
                            .f(2131231193)
                            .A(vb.imgLogo)
                    } else {
                        vb.imgLogo.setImageResource(2131231193)
                    }
                }

                d_2.c(fileBean, ".mp4") || d_2.c(fileBean, ".avi") || d_2.c(fileBean, ".rmvb")
                        || d_2.c(fileBean, ".mov") -> {
                    // Same rule as images: no URL, or a non-positive sizeKb, means only the
                    // static icon.
                    if (fileBean.fileUrlString != null && fileBean.sizeKb > 0) {
                        Glide.g(dialog)
                            .k(fileBean.fileUrlString)
                            .f(2131231198)
                            .A(vb.imgLogo)
                    } else {
                        vb.imgLogo.setImageResource(2131231198)
                    }
                }

                d_2.c(fileBean, ".mp3") || d_2.c(fileBean, ".wma") || d_2.c(fileBean, ".aac") -> vb.imgLogo.setImageResource(
                    2131231195
                )

                else -> vb.imgLogo.setImageResource(2131231171)
            }
            vb.tvName.setText(fileBean.name)
            if (!TextUtils.isEmpty(fileBean.sizeMb)) {
                vb.tvSize.setText(fileBean.sizeMb)
                vb.tvSize.setVisibility(View.VISIBLE)
            } else {
                vb.tvSize.setVisibility(View.GONE)
            }
            vb.tvTime.setText(fileBean.createTime)
            if (fileBean.isFolder == "1") {
                // Folders lose collect, move and download; their listeners are still set below,
                // but gone views cannot be tapped.
                vb.tvCollect.setVisibility(View.GONE)
                vb.tvMove.setVisibility(View.GONE)
                vb.tvDownlaod.setVisibility(View.GONE)
            }
            vb.tvCollect.setOnClickListener(FileActionClickListener(fragment, fileBean, 0))
            vb.tvMove.setOnClickListener(FileOptionClickListener(fileBean, fragment, dialog))
            vb.tvCopy.setOnClickListener(CollectMoveClickListener(fragment, fileBean, dialog, 1))
            vb.tvRename.setOnClickListener(FileDetailClickListener(fileBean, fragment))
            vb.tvDownlaod.setOnClickListener(FileOpenClickListener(fileBean, fragment, dialog))
            vb.tvDelete.setOnClickListener(DialogCancelActionListener(2, fragment, fileBean))
        }
    }

}
