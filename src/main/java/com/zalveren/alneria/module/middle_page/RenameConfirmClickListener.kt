/*
 * Confirms a rename from the rename dialog. If the title field has text, it closes the rename
 * dialog and the fragment's more dialog, builds the new name and sends a folder or file rename
 * request through the view model. The current sort option becomes one of three sort fields, sent
 * with the fixed values "1" and "10". A response code of 200 posts the rename success event. Any
 * other response shows the server message or a fallback toast, and a failed request is only
 * logged.
 */
package com.zalveren.alneria.module.middle_page

import android.text.TextUtils
import android.view.View
import com.zalveren.alneria.data.bean.HomeFileListBean
import com.zalveren.alneria.databinding.DialogRenameFileBinding
import com.rainy.dialog.CommonBindDialog
import kotlin.jvm.internal.Ref
import logging.LogHelper
import toast.ToastHelper

/**
 * bindDialogRef holds the rename dialog to close, while dialog serves only as the toast context
 * when the title is empty.
 */
internal class RenameConfirmClickListener(

    val fileBean: HomeFileListBean,

    val renameBinding: DialogRenameFileBinding,

    val dialog: CommonBindDialog<*>,

    val bindDialogRef: Ref.ObjectRef<out CommonBindDialog<*>?>,

    val fragment: MiddlePageFragment,

) : View.OnClickListener {

    override fun onClick(v: View?) {

        // Only an isFolder value of "1" uses the folder API. Any other value, null included, takes
        // the file branch, which also appends the suffix.
        if (fileBean.isFolder == "1") {

            if (!TextUtils.isEmpty(renameBinding.etTitle.text)) {

                // Both dialogs close before the request starts, so a failed rename leaves only a
                // toast or a log entry behind.
                bindDialogRef.element?.dismiss()
                fragment.moreDialog?.dismiss()

                val viewModel = fragment.viewModel

                val userId = fragment.userId

                val folderName = renameBinding.etTitle.text.toString()

                // A bean without an id throws here, after both dialogs have already closed.
                val fileId = fileBean.id!!

                // the selected sort option decides which single sort field is sent
                var nameSort = ""
                var timeSorts = ""
                var sizeSort = ""

                // For "Z-A" the request sends nameSort "desc" and leaves the other two fields
                // empty. An unmatched option leaves all three empty.
                when (fragment.sortType) {
                    "A-Z" -> nameSort = "asc"
                    "Z-A" -> nameSort = "desc"
                    "最大" -> sizeSort = "asc"
                    "最小" -> sizeSort = "desc"
                    "更新" -> timeSorts = "asc"
                    "更早" -> timeSorts = "desc"
                }

                val doRenameFolder = viewModel.execute {

                    viewModel.api.doRenameFolder(fileId, folderName, userId, nameSort, timeSorts, sizeSort, "1", "10")

                }

                doRenameFolder.onSuccess {

                    // A null response fails this comparison and falls through to the failure
                    // toast, which then shows its fallback text.
                    if (it?.code == 200)

                        viewModel.renameSuccessEvent.postValue(true)

                    else
                        ToastHelper.post { ToastHelper.show(it?.msg ?: "重命名失败") }

                }

                doRenameFolder.onError {

                    // Errors are only logged, and the user sees no message.
                    LogHelper.error("getAccountFreeSpace error ==>>${it.message}")

                }

            } else ToastHelper.show(dialog, "请输入文件夹名称")

        } else {


            if (!TextUtils.isEmpty(renameBinding.etTitle.text)) {

                bindDialogRef.element?.dismiss()
                fragment.moreDialog?.dismiss()

                val viewModel = fragment.viewModel

                val userId = fragment.userId

                // Title "report" with suffix "pdf" gives "report.pdf". An empty suffix gives the
                // title alone, with no trailing dot.
                val fileName = if (TextUtils.isEmpty(renameBinding.etSuffix.text)) "${renameBinding.etTitle.text}"
                    else "${renameBinding.etTitle.text}.${renameBinding.etSuffix.text}"

                val fileId = fileBean.id!!

                // the selected sort option decides which single sort field is sent
                var nameSort = ""
                var timeSorts = ""
                var sizeSort = ""

                when (fragment.sortType) {
                    "A-Z" -> nameSort = "asc"
                    "Z-A" -> nameSort = "desc"
                    "最大" -> sizeSort = "asc"
                    "最小" -> sizeSort = "desc"
                    "更新" -> timeSorts = "asc"
                    "更早" -> timeSorts = "desc"
                }

                val doRename = viewModel.execute {

                    // The sort and paging values match the folder branch. Only the API and the
                    // suffixed file name differ.
                    viewModel.api.doRenameFile(fileId, fileName, userId, nameSort, timeSorts, sizeSort, "1", "10")

                }

                doRename.onSuccess {

                    if (it?.code == 200)

                        viewModel.renameSuccessEvent.postValue(true)

                    else
                        ToastHelper.post { ToastHelper.show(it?.msg ?: "重命名失败") }

                }

                doRename.onError { t ->

                    LogHelper.error("getAccountFreeSpace error ==>>${t.message}")

                }

            } else ToastHelper.show(dialog, "请输入文件名称")

        }

    }

}
