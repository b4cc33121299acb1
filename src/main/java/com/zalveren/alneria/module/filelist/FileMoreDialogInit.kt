package com.zalveren.alneria.module.filelist

import android.text.TextUtils
import android.view.View
import com.welsalia.common.module.main.MainClickListener
import com.anythink.basead.ui.thirdparty.d_2
import com.bumptech.glide.b_2
import com.zalveren.alneria.R
import com.zalveren.alneria.data.adapter.ActionClickListener
import com.zalveren.alneria.data.bean.HomeFileListBean
import com.zalveren.alneria.databinding.DialogFileMoreBinding
import com.zalveren.alneria.module.download.ClickDispatcher
import com.rainy.dialog.buttom.CommonBottomDialog
import listener.KindClickListener

/**
 * 点击更多按钮的逻辑
 */
class FileMoreDialogInit(
    private val fileBean: HomeFileListBean,
    private val activity: DiskFileListActivity,
) : Function1<CommonBottomDialog<DialogFileMoreBinding>, Unit> {

    /**
     * The callback assigned to y receives the inflated binding and the dialog; all view setup
     * below runs inside it.
     */
    override fun invoke(bottomDialog: CommonBottomDialog<DialogFileMoreBinding>) {
        bottomDialog.g(R.layout.dialog_file_more)
        bottomDialog.c(0f)
        // Branch order decides the icon: the folder check comes first, so a folder never gets a
        // file-type icon whatever its name holds, and the first matching extension wins.
        bottomDialog.y = { binding, dialog ->
            //根据类型 加载不同的图片
            if (fileBean.isFolder == "1") {
                binding.imgLogo.setImageResource(R.drawable.ic_file_folder)
            } else if (d_2.c(
                    fileBean, ".doc"
                ) || d_2.c(fileBean, ".docx")
            ) {
                binding.imgLogo.setImageResource(R.drawable.ic_word)
            } else if (d_2.c(fileBean, ".xls") || d_2.c(fileBean, ".xlsx")) {
                binding.imgLogo.setImageResource(R.drawable.ic_excel)
            } else if (d_2.c(fileBean, ".pdf")) {
                binding.imgLogo.setImageResource(R.drawable.ic_pdf)
            } else if (d_2.c(fileBean, ".ppt") || d_2.c(fileBean, ".pptx")) {
                binding.imgLogo.setImageResource(R.drawable.ic_ppt)
            } else if (d_2.c(fileBean, ".jpg") || d_2.c(fileBean, ".png") || d_2.c(
                    fileBean, ".jpeg"
                ) || d_2.c(fileBean, ".img")
            ) {
                // A remote thumbnail is loaded only when fileUrlString is non-null and
                // fileBean.sizeKb is above 0; otherwise the static image icon is set directly.
                if (fileBean.fileUrlString != null && (
                        fileBean
                    ).sizeKb > 0
                ) {
                    b_2.g(bottomDialog)
                        .k(fileBean.fileUrlString)
                        .f(R.drawable.ic_image).A(binding.imgLogo)
                } else {
                    binding.imgLogo.setImageResource(R.drawable.ic_image)
                }
            } else if (d_2.c(fileBean, ".mp4") || d_2.c(
                    fileBean, ".avi"
                ) || d_2.c(fileBean, ".rmvb") || d_2.c(fileBean, ".mov")
            ) {
                // Same rule as for images: without a URL, or when fileBean.sizeKb is 0 or less,
                // the static video icon is used.
                if (fileBean.fileUrlString != null && (
                        fileBean
                    ).sizeKb > 0
                ) {
                    b_2.g(bottomDialog)
                        .k(fileBean.fileUrlString)
                        .f(R.drawable.ic_video).A(binding.imgLogo)
                } else {
                    binding.imgLogo.setImageResource(R.drawable.ic_video)
                }
            } else if (d_2.c(fileBean, ".mp3") || d_2.c(fileBean, ".wma") || d_2.c(fileBean, ".aac")) {
                binding.imgLogo.setImageResource(R.drawable.ic_music)
            } else {
                // Fallback for any file whose name matched none of the extensions above.
                binding.imgLogo.setImageResource(2131231171)
            }

            binding.tvName.text = fileBean.name

            if (!TextUtils.isEmpty(fileBean.sizeMb)) {
                binding.tvSize.text = fileBean.sizeMb
                binding.tvSize.visibility = View.VISIBLE
            } else {
                binding.tvSize.visibility = View.GONE
            }

            binding.tvTime.text = fileBean.createTime

            if (fileBean.isFolder == "1") {
                binding.tvCollect.visibility = View.GONE
                binding.tvMove.visibility = View.GONE
                binding.tvDownlaod.visibility = View.GONE
            }

            //收藏
            binding.tvCollect.setOnClickListener(
                ActionClickListener(
                    2, activity, fileBean
                )
            )
            //移动
            binding.tvMove.setOnClickListener(
                FileMoveAction(
                    fileBean,
                    activity, bottomDialog
                )
            )
            //复制
            binding.tvCopy.setOnClickListener(
                MainClickListener(
                    2, activity,
                    fileBean, bottomDialog
                )
            )
            //Rename
            binding.tvRename.setOnClickListener(
                KindClickListener(
                    2,
                    activity,
                    fileBean
                )
            )
            //下载
            binding.tvDownlaod.setOnClickListener(
                FileItemClickListener(
                    fileBean,
                    activity, bottomDialog
                )
            )
            //删除
            binding.tvDelete.setOnClickListener(
                ClickDispatcher(1, activity, fileBean)
            )
        }
    }

}
