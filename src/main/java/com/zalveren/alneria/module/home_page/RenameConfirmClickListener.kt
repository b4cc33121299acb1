/*
 * Handles the confirm tap in the rename dialog for one HomeFileListBean. Folders and files follow
 * the same steps: the title must be non-empty, then the rename dialog and the fragment's more
 * sheet are dismissed, and the rename runs through the view model with the user id and three empty
 * strings. They differ in the name sent and the result handling. Folders send the title alone and
 * report through RenameFolderResultSuspendLambda, while files join title and suffix and hand the
 * result to handleRenameResult. An empty title shows a fixed toast on the rename dialog and leaves
 * it open.
 */
package com.zalveren.alneria.module.home_page

import android.text.TextUtils
import android.view.View
import com.zalveren.alneria.data.bean.HomeFileListBean
import com.zalveren.alneria.databinding.DialogRenameFileBinding
import com.rainy.dialog.CommonBindDialog
import toast.ToastHelper
import kotlin.jvm.internal.Ref

internal class RenameConfirmClickListener(
    private val fileBean: HomeFileListBean,
    private val binding: DialogRenameFileBinding,
    private val bindDialog: CommonBindDialog<DialogRenameFileBinding>,
    private val bindDialogRef: Ref.ObjectRef<CommonBindDialog<DialogRenameFileBinding>?>,
    private val fragment: HomePageFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (fileBean.isFolder == "1") {
            // TextUtils.isEmpty does not trim, so a title made only of spaces passes this check
            // and is sent.
            if (!TextUtils.isEmpty(binding.etTitle.getText())) {
                // The dialog is closed through the shared ref, which may still be null; the safe
                // call then skips it. The bindDialog field is only used as the toast's host.
                bindDialogRef.element?.dismiss()
                if (fragment.moreDialog != null) {
                    fragment.moreDialog!!.dismiss()
                }
                val model = fragment.viewModel
                val folderName: String = binding.etTitle.getText().toString()
                // The name is read into a local before the request, so later edits to the field do
                // not change what is sent.
                val job = model.execute {
                    model.renameFolder(fileBean.id!!, folderName, fragment.userId, "", "", "")
                }
                job.onSuccess(RenameFolderResultSuspendLambda(model))
                job.onError(RenameFolderErrorLambda())
            } else {
                ToastHelper.show(bindDialog, "请输入文件夹名称")
            }
        } else {
            if (!TextUtils.isEmpty(binding.etTitle.getText())) {
                bindDialogRef.element?.dismiss()
                if (fragment.moreDialog != null) {
                    fragment.moreDialog!!.dismiss()
                }
                val model = fragment.viewModel
                // Title and suffix are joined with a dot: "report" and "pdf" give "report.pdf". An
                // empty suffix gives the title alone.
                val fileName = if (TextUtils.isEmpty(binding.etSuffix.getText())) binding.etTitle.getText().toString()
                    else binding.etTitle.getText().toString() + "." + binding.etSuffix.getText()
                            .toString()
                // The success callback forwards the raw result to the view model, unlike the
                // folder branch, which uses its own result lambda.
                val job = model.execute {
                    model.renameFile(fileBean.id!!, fileName, fragment.userId, "", "", "")
                }
                job.onSuccess { model.handleRenameResult(it) }
                job.onError(RenameFileErrorLambda())
            } else {
                ToastHelper.show(bindDialog, "请输入文件名称")
            }
        }
    }
}
