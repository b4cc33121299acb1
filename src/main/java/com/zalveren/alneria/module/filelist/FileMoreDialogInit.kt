/*
 * Configures the bottom sheet shown for one file's more button. It sets the layout and a zero dim,
 * then registers a bind action that fills the header and wires every action row once the binding
 * exists. The header icon comes from the folder flag first and then from an ordered chain of
 * extension checks. Images and videos with a URL and a positive size get a Glide thumbnail instead
 * of a static icon. Each action row gets its own listener built from the same file bean and
 * activity, and some also receive the dialog. Folders hide the collect, move and download rows.
 */
package com.zalveren.alneria.module.filelist

import android.text.TextUtils
import android.view.View
import com.welsalia.common.module.main.MoveCopyClickListener
import com.zalveren.alneria.util.FileExtensionMatcher
import com.bumptech.glide.Glide
import com.zalveren.alneria.R
import com.zalveren.alneria.data.adapter.ActionClickListener
import com.zalveren.alneria.data.bean.HomeFileListBean
import com.zalveren.alneria.databinding.DialogFileMoreBinding
import com.zalveren.alneria.module.download.ClickDispatcher
import com.rainy.dialog.buttom.CommonBottomDialog
import listener.RenameClickListener

/**
 * 点击更多按钮的逻辑
 */
class FileMoreDialogInit(
    private val fileBean: HomeFileListBean,
    private val activity: DiskFileListActivity,
) : Function1<CommonBottomDialog<DialogFileMoreBinding>, Unit> {

    /**
     * The bind action receives the inflated binding and the dialog; all view setup
     * below runs inside it.
     */
    override fun invoke(bottomDialog: CommonBottomDialog<DialogFileMoreBinding>) {
        bottomDialog.layoutId = R.layout.dialog_file_more
        // A dim amount of 0 leaves the screen behind the sheet undimmed.
        bottomDialog.dimAmount = 0f
        bottomDialog.bindAction = { binding, dialog ->
            //根据类型 加载不同的图片
            if (fileBean.isFolder == "1") {
                // isFolder is compared with the string "1". Any other value, including null, falls
                // through to the extension checks, which run in order so that the first match
                // picks the icon.
                binding.imgLogo.setImageResource(R.drawable.ic_file_folder)
            } else if (FileExtensionMatcher.matches(
                    fileBean, ".doc"
                ) || FileExtensionMatcher.matches(fileBean, ".docx")
            ) {
                binding.imgLogo.setImageResource(R.drawable.ic_word)
            } else if (FileExtensionMatcher.matches(fileBean, ".xls") || FileExtensionMatcher.matches(fileBean, ".xlsx")) {
                binding.imgLogo.setImageResource(R.drawable.ic_excel)
            } else if (FileExtensionMatcher.matches(fileBean, ".pdf")) {
                binding.imgLogo.setImageResource(R.drawable.ic_pdf)
            } else if (FileExtensionMatcher.matches(fileBean, ".ppt") || FileExtensionMatcher.matches(fileBean, ".pptx")) {
                binding.imgLogo.setImageResource(R.drawable.ic_ppt)
            } else if (FileExtensionMatcher.matches(fileBean, ".jpg") || FileExtensionMatcher.matches(fileBean, ".png") || FileExtensionMatcher.matches(
                    fileBean, ".jpeg"
                ) || FileExtensionMatcher.matches(fileBean, ".img")
            ) {
                // A remote thumbnail is loaded only when fileUrlString is non-null and
                // fileBean.sizeKb is above 0; otherwise the static image icon is set directly.
                if (fileBean.fileUrlString != null && (
                        fileBean
                    ).sizeKb > 0
                ) {
                    // The request goes through Glide.with(bottomDialog), and the static image icon
                    // stays visible as a placeholder until the remote thumbnail arrives.
                    Glide.with(bottomDialog)
                        .load(fileBean.fileUrlString)
                        .placeholder(R.drawable.ic_image).into(binding.imgLogo)
                } else {
                    binding.imgLogo.setImageResource(R.drawable.ic_image)
                }
            } else if (FileExtensionMatcher.matches(fileBean, ".mp4") || FileExtensionMatcher.matches(
                    fileBean, ".avi"
                ) || FileExtensionMatcher.matches(fileBean, ".rmvb") || FileExtensionMatcher.matches(fileBean, ".mov")
            ) {
                // Same rule as for images: without a URL, or when fileBean.sizeKb is 0 or less,
                // the static video icon is used.
                if (fileBean.fileUrlString != null && (
                        fileBean
                    ).sizeKb > 0
                ) {
                    // Video thumbnails load the same way as images, with the video icon as the
                    // placeholder.
                    Glide.with(bottomDialog)
                        .load(fileBean.fileUrlString)
                        .placeholder(R.drawable.ic_video).into(binding.imgLogo)
                } else {
                    binding.imgLogo.setImageResource(R.drawable.ic_video)
                }
            } else if (FileExtensionMatcher.matches(fileBean, ".mp3") || FileExtensionMatcher.matches(fileBean, ".wma") || FileExtensionMatcher.matches(fileBean, ".aac")) {
                binding.imgLogo.setImageResource(R.drawable.ic_music)
            } else {
                // A bean that matches none of the listed extensions falls back to the generic
                // icon.
                binding.imgLogo.setImageResource(R.drawable.file_icon_other)
            }

            binding.tvName.text = fileBean.name

            if (!TextUtils.isEmpty(fileBean.sizeMb)) {
                // TextUtils.isEmpty is true for both null and "", so either value hides the size
                // row entirely instead of showing blank text.
                binding.tvSize.text = fileBean.sizeMb
                binding.tvSize.visibility = View.VISIBLE
            } else {
                binding.tvSize.visibility = View.GONE
            }

            binding.tvTime.text = fileBean.createTime

            if (fileBean.isFolder == "1") {
                // Only collect, move and download are hidden for folders, so copy, rename and
                // delete stay visible. Listeners are still attached below to the hidden rows, but
                // they cannot be tapped while GONE.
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
                MoveCopyClickListener(
                    2, activity,
                    fileBean, bottomDialog
                )
            )
            //Rename
            binding.tvRename.setOnClickListener(
                RenameClickListener(
                    2,
                    activity,
                    fileBean
                )
            )
            //下载
            binding.tvDownlaod.setOnClickListener(
                DownloadClickListener(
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
