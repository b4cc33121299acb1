/*
 * Configures the collect screen's rename dialog. It fills the fields from the file's name, and on
 * confirm it builds the new name and calls the view model's rename, whose success reloads the
 * list.
 */
package com.zalveren.alneria.module.collect

import android.text.TextUtils
import android.view.View
import com.rainy.dialog.BaseDialog
import com.rainy.dialog.CommonBindDialog
import com.zalveren.alneria.R
import com.zalveren.alneria.data.adapter.DismissDialogListener
import com.zalveren.alneria.data.bean.HomeFileListBean
import com.zalveren.alneria.databinding.DialogRenameFileBinding
import com.zalveren.alneria.util.FileNameUtil
import toast.ToastHelper
import kotlin.jvm.internal.Ref

/**
 * The rename dialog of the collect list: folders edit the whole name, files the name before the
 * suffix and the suffix apart.
 */
class CollectRenameDialogInit(
    private val fileBean: HomeFileListBean,
    private val activity: CollectFileListActivity,
    private val dialogRef: Ref.ObjectRef<BaseDialog>
) : (CommonBindDialog<DialogRenameFileBinding>) -> Unit {
    override fun invoke(dialog: CommonBindDialog<DialogRenameFileBinding>) {
        dialog.layoutId = R.layout.dialog_rename_file
        dialog.cornerRadius = 20f
        // Outside taps are ignored, so the dialog closes only through the close icon or a valid
        // confirm.
        dialog.setOutsideCancelable(false)
        dialog.bindAction = { binding, _ ->
            val isFolder = fileBean.isFolder == "1"
            binding.tvPoint.visibility = if (isFolder) View.GONE else View.VISIBLE
            binding.etSuffix.visibility = if (isFolder) View.GONE else View.VISIBLE
            binding.etTitle.setText(if (isFolder) fileBean.name else FileNameUtil.getNameWithoutSuffix(fileBean.name!!))
            binding.etSuffix.setText(FileNameUtil.getSuffix(fileBean.name!!))
            binding.imgX.setOnClickListener(DismissDialogListener(dialogRef, 1))
            binding.tvSure.setOnClickListener {
                // An empty title shows a toast and leaves the dialog open.
                if (TextUtils.isEmpty(binding.etTitle.text)) {
                    ToastHelper.show(activity, "请输入名称")
                } else {
                    dialogRef.element?.dismiss()
                    // Folders and an empty suffix use the title alone; otherwise title and suffix
                    // are joined by a dot, so "notes" with "txt" becomes "notes.txt". The suffix
                    // field is filled for folders too, but it is hidden and never used.
                    val name = if (isFolder || TextUtils.isEmpty(binding.etSuffix.text)) "${binding.etTitle.text}" else "${binding.etTitle.text}.${binding.etSuffix.text}"
                    activity.viewModel.rename(fileBean, name, activity.userId)
                }
            }
        }
    }
}
