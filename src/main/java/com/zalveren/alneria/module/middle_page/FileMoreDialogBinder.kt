/*
 * Fills the more-actions bottom sheet for one file and wires its action rows. invoke first picks
 * the logo through a fixed order of checks, with the folder test before any extension test, so the
 * first match wins. Then it sets the name, size and time and hides the options that do not apply
 * to folders. Last, it attaches a listener to each action row, and every listener receives this
 * same bean and the fragment, so all of the sheet's actions work on this one file.
 */
package com.zalveren.alneria.module.middle_page

import android.app.Dialog
import android.text.TextUtils
import android.view.View
import com.zalveren.alneria.util.FileExtensionMatcher
import com.bumptech.glide.Glide
import com.zalveren.alneria.R
import com.zalveren.alneria.data.bean.HomeFileListBean
import com.zalveren.alneria.databinding.DialogFileMoreBinding
import com.rainy.dialog.buttom.CommonBottomDialog

/**
 * 文件"更多操作"BottomSheet 的绑定逻辑。
 *
 *   1. 根据文件后缀为文件项设置不同的图标；
 *   2. 图片/视频文件的 url 可用时通过 Glide 加载，否则使用占位图标。
 * 并将收藏/移动/复制/重命名/下载/删除等操作点击监听绑定到相应的 TextView 上。
 */
class FileMoreDialogBinder(
    private val fileBean: HomeFileListBean,
    private val fragment: MiddlePageFragment,
    private val bottomDialog: CommonBottomDialog<DialogFileMoreBinding>,
) : (DialogFileMoreBinding, Dialog) -> Unit {

    override fun invoke(view: DialogFileMoreBinding, dialog: Dialog) {
        val bean = fileBean
        // isFolder is compared with the string "1", so any other value, null included, treats the
        // bean as a file and goes on to the extension checks.
        if (bean.isFolder == "1") {
            // 文件夹
            view.imgLogo.setImageResource(R.drawable.folder)
        } else if (FileExtensionMatcher.matches(bean, ".doc") || FileExtensionMatcher.matches(bean, ".docx")) {
            // doc
            view.imgLogo.setImageResource(R.drawable.wordnew)
        } else if (FileExtensionMatcher.matches(bean, ".xls") || FileExtensionMatcher.matches(bean, ".xlsx")) {
            // Excel
            view.imgLogo.setImageResource(R.drawable.excel)
        } else if (FileExtensionMatcher.matches(bean, ".pdf")) {
            // pdf
            view.imgLogo.setImageResource(R.drawable.pdf)
        } else if (FileExtensionMatcher.matches(bean, ".ppt") || FileExtensionMatcher.matches(bean, ".pptx")) {
            // ppt
            view.imgLogo.setImageResource(R.drawable.ppt)
        } else {
            // Extensions are tested one at a time through FileExtensionMatcher. A name that
            // matches none of the lists falls through to the music check and then to the generic
            // file icon.
            val isImage = FileExtensionMatcher.matches(bean, ".jpg")
                    || FileExtensionMatcher.matches(bean, ".png")
                    || FileExtensionMatcher.matches(bean, ".jpeg")
                    || FileExtensionMatcher.matches(bean, ".img")
            // Images and videos fall back to a local icon when fileUrlString is null or sizeKb is
            // zero or less. Otherwise Glide loads the url, with the same icon as its placeholder.
            if (isImage) {
                // 图片：有 url 则用 Glide 加载，否则使用占位图
                val url = bean.fileUrlString
                if (url == null || bean.sizeKb <= 0) {
                    view.imgLogo.setImageResource(R.drawable.image)
                } else {
                    // Glide starts an asynchronous load tied to bottomDialog, and the placeholder
                    // fills the view while the request is in progress.
                    Glide.with(bottomDialog)
                        .load(bean.fileUrlString)
                        .placeholder(R.drawable.image)
                        .into(view.imgLogo)
                }
            } else if (FileExtensionMatcher.matches(bean, ".mp4")
                || FileExtensionMatcher.matches(bean, ".avi")
                || FileExtensionMatcher.matches(bean, ".rmvb")
                || FileExtensionMatcher.matches(bean, ".mov")
            ) {
                // 视频
                val url = bean.fileUrlString
                if (url == null || bean.sizeKb <= 0) {
                    view.imgLogo.setImageResource(R.drawable.shipin)
                } else {
                    // Same url and size rule as for images, with the video icon as both the
                    // fallback and the placeholder.
                    Glide.with(bottomDialog)
                        .load(bean.fileUrlString)
                        .placeholder(R.drawable.shipin)
                        .into(view.imgLogo)
                }
            } else if (FileExtensionMatcher.matches(bean, ".mp3")
                || FileExtensionMatcher.matches(bean, ".wma")
                || FileExtensionMatcher.matches(bean, ".aac")
            ) {
                // 音乐
                view.imgLogo.setImageResource(R.drawable.music)
            } else {
                // 默认文件
                view.imgLogo.setImageResource(R.drawable.file)
            }
        }
        // Name, size and time are taken straight from the bean, and this class does no formatting
        // of them.
        view.tvName.text = fileBean.name
        // 文件大小显示
        if (!TextUtils.isEmpty(fileBean.sizeMb)) {
            view.tvSize.text = fileBean.sizeMb
            view.tvSize.visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE frees the row's space when there is no size text, whether
            // sizeMb is null or empty.
            view.tvSize.visibility = View.GONE
        }
        // 创建时间显示
        view.tvTime.text = fileBean.createTime
        // 隐藏部分选项
        if (fileBean.isFolder == "1") {
            // 为文件夹时候, 部分选项隐藏
            view.tvCollect.visibility = View.GONE
            // These rows are only ever hidden here, never made visible again, and their listeners
            // are still attached below. A folder sheet keeps copy, rename and delete visible.
            view.tvMove.visibility = View.GONE
            view.tvDownlaod.visibility = View.GONE
        }
        // 收藏/取消收藏
        view.tvCollect.setOnClickListener(
            FileCollectClickListener(fragment, fileBean)
        )
        // 移动目录
        view.tvMove.setOnClickListener(
            FileMoveClickListener(fileBean, fragment, bottomDialog)
        )
        // 复制目录
        view.tvCopy.setOnClickListener(
            FileOptionClickListener(fragment, fileBean, bottomDialog, 0)
        )
        // 重命名
        view.tvRename.setOnClickListener(
            RenameClickListener(fragment, fileBean)
        )
        // 下载
        view.tvDownlaod.setOnClickListener(
            FileDownloadClickListener(fileBean, bottomDialog, fragment)
        )
        // 删除
        view.tvDelete.setOnClickListener(
            DeleteClickListener(fileBean, fragment)
        )
    }
}
