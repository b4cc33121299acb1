/*
 * Sets up the new-folder dialog: its layout and shape, no dismissal on an outside tap, and button
 * actions bound once the view binding exists. The dialog is closed through ref.element, so the
 * caller must fill that holder before the user can press anything. On confirm, the name, parent
 * folder, user and sort go to MiddlePageViewModel.makeFolder.
 */
package com.zalveren.alneria.module.middle_page

import android.text.TextUtils
import com.zalveren.alneria.R
import com.zalveren.alneria.databinding.DialogMakeFileBinding
import com.rainy.dialog.BaseDialog
import com.rainy.dialog.CommonBindDialog
import kotlin.jvm.internal.Ref
import toast.ToastHelper

/**
 * 新建文件夹弹窗：在 parentFolderId 下创建输入名称的文件夹。
 */
class MakeFolderDialogConfigurer(
    private val ref: Ref.ObjectRef<BaseDialog>,
    private val fragment: MiddlePageFragment,
    private val parentFolderId: String,
) : (CommonBindDialog<DialogMakeFileBinding>) -> Unit {
    override fun invoke(dialog: CommonBindDialog<DialogMakeFileBinding>) {
        dialog.layoutId = R.layout.dialog_make_file
        dialog.cornerRadius = 20f
        dialog.setOutsideCancelable(false)
        dialog.bindAction = { binding, _ ->
            binding.imgX.setOnClickListener { ref.element?.dismiss() }
            binding.imgClear.setOnClickListener { binding.etTitle.setText("") }
            binding.tvSure.setOnClickListener {
                // isEmpty only rejects "", so a name of blank spaces still passes.
                if (TextUtils.isEmpty(binding.etTitle.text)) {
                    ToastHelper.show(dialog, "请输入文件夹名称")
                } else {
                    ref.element?.dismiss()
                    // The dialog is closed before the request starts. The result comes back as a
                    // MessageEvent or a toast from makeFolder, not through this dialog.
                    fragment.viewModel.makeFolder(binding.etTitle.text.toString(), parentFolderId, fragment.userId, fragment.sortType)
                }
            }
        }
    }
}
