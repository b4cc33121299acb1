/*
 * Handles the confirm click of the rename dialog. It checks the title field, closes the rename
 * dialog and the activity's more dialog, and maps the activity's screenType to sort strings. It
 * then starts a folder or file rename request on the activity's view model, with success and error
 * callbacks attached. Folders send the title alone, while files join the title and suffix.
 */
package com.alneria.module.search

import android.text.TextUtils
import android.view.View
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.coroutine.CoroutineJob
import com.zalveren.alneria.data.bean.HomeFileListBean
import com.zalveren.alneria.databinding.DialogRenameFileBinding
import com.rainy.dialog.BaseDialog
import com.rainy.dialog.CommonBindDialog
import toast.ToastHelper
import kotlin.jvm.internal.Ref

class RenameClickListener(
    val bean: HomeFileListBean,
    val binding: DialogRenameFileBinding,
    val dialog: CommonBindDialog<DialogRenameFileBinding>,
    val dialogRef: Ref.ObjectRef<BaseDialog>,
    val activity: SearchResultActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        // This is the same isFolder string test as in the more dialog: only "1" takes the folder
        // path, and any other value, null included, renames as a file.
        if (bean.isFolder == "1") {
            // An empty title keeps both dialogs open and only shows a toast, so no request is
            // sent.
            if (!TextUtils.isEmpty(binding.etTitle.text)) {
                // Both dismissals use safe calls, so a null dialog reference or a missing more
                // dialog is skipped rather than failing.
                dialogRef.element?.dismiss()
                activity.moreDialog?.dismiss()
                val model = activity.viewModel
                val userId = activity.userId
                val folderName = binding.etTitle.text.toString()
                // bean.id must be non-null here, or the !! throws.
                val fileId = bean.id!!
                val screenType = activity.screenType
                // The screen type selects which sort field is set and in which direction
                var nameSort = ""
                var timeSorts = ""
                var sizeSort = ""
                // For example, "Z-A" sets only nameSort to "desc". A screenType that matches none
                // of the six cases leaves all three strings empty.
                when (screenType) {
                    "A-Z" -> nameSort = "asc"
                    "Z-A" -> nameSort = "desc"
                    "最大" -> sizeSort = "asc"
                    "最小" -> sizeSort = "desc"
                    "更新" -> timeSorts = "asc"
                    "更早" -> timeSorts = "desc"
                }
                val job = BaseViewModel.execute(
                    model,
                    FolderRenameRequest(model, fileId, folderName, userId, nameSort, timeSorts, sizeSort)
                )
                CoroutineJob.onSuccess(job, FolderRenameSuccessHandler(model))
                CoroutineJob.onError(job, FolderRenameErrorLogger())
            } else {
                ToastHelper.show(dialog, "请输入文件夹名称")
            }
        } else {
            if (!TextUtils.isEmpty(binding.etTitle.text)) {
                dialogRef.element?.dismiss()
                activity.moreDialog?.dismiss()
                val model = activity.viewModel
                val userId = activity.userId
                // Title "report" with suffix "pdf" gives "report.pdf". An empty suffix gives
                // "report", with no trailing dot.
                val fileName = if (TextUtils.isEmpty(binding.etSuffix.text)) "${binding.etTitle.text}"
                    else "${binding.etTitle.text}.${binding.etSuffix.text}"
                // bean.id must be non-null here, as in the folder path.
                val fileId = bean.id!!
                val screenType = activity.screenType
                // The screen type selects which sort field is set and in which direction
                var nameSort = ""
                var timeSorts = ""
                var sizeSort = ""
                when (screenType) {
                    "A-Z" -> nameSort = "asc"
                    "Z-A" -> nameSort = "desc"
                    "最大" -> sizeSort = "asc"
                    "最小" -> sizeSort = "desc"
                    "更新" -> timeSorts = "asc"
                    "更早" -> timeSorts = "desc"
                }
                val job = BaseViewModel.execute(
                    model,
                    FileRenameRequest(model, fileId, fileName, userId, nameSort, timeSorts, sizeSort)
                )
                CoroutineJob.onSuccess(job, FileRenameSuccessHandler(model))
                CoroutineJob.onError(job, FileRenameErrorLogger())
            } else {
                // The same empty-title rule applies as in the folder path; only the suffix may be
                // left empty.
                ToastHelper.show(dialog, "请输入文件名称")
            }
        }
    }
}
