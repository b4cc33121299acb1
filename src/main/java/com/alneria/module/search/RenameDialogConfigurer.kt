/*
 * Configures the rename dialog and fills it from one file bean. It shows the name without its
 * suffix, and the suffix in a separate field. Folders, marked by isFolder "1", get their full name
 * and have the suffix field hidden. The close and confirm buttons get listeners that share the
 * dialog holder.
 */
package com.alneria.module.search

import android.app.Dialog
import android.view.View
import com.zalveren.alneria.R
import com.zalveren.alneria.data.adapter.DismissDialogListener
import com.zalveren.alneria.data.bean.HomeFileListBean
import com.zalveren.alneria.databinding.DialogRenameFileBinding
import com.zalveren.alneria.util.FileNameUtil
import com.rainy.dialog.BaseDialog
import com.rainy.dialog.CommonBindDialog
import kotlin.jvm.internal.Ref

class RenameDialogConfigurer(
    private val fileBean: HomeFileListBean,
    private val activity: SearchResultActivity,
    private val bindDialog: Ref.ObjectRef<BaseDialog>
) : (CommonBindDialog<DialogRenameFileBinding>) -> Unit {
    override fun invoke(commonBindDialog: CommonBindDialog<DialogRenameFileBinding>) {
        commonBindDialog.layoutId = R.layout.dialog_rename_file
        commonBindDialog.cornerRadius = 20f
        commonBindDialog.setOutsideCancelable(false)
        // This lambda runs only when the dialog binds its layout, so it reads the file bean at
        // that point, not when the configurer is built.
        commonBindDialog.bindAction = { binding: DialogRenameFileBinding, _: Dialog ->
            var suffixVisibility = View.VISIBLE
            if (fileBean.isFolder == "1") {
                suffixVisibility = View.GONE
            }
            binding.tvPoint.visibility = suffixVisibility
            binding.etSuffix.visibility = suffixVisibility

            binding.etTitle.setText(if (fileBean.isFolder == "1") fileBean.name else FileNameUtil.getNameWithoutSuffix(fileBean.name!!))
            binding.etSuffix.setText(FileNameUtil.getSuffix(fileBean.name!!))

            binding.imgX.setOnClickListener(DismissDialogListener(bindDialog, 1))
            binding.tvSure.setOnClickListener(RenameClickListener(fileBean, binding, commonBindDialog, bindDialog, activity))
        }
    }
}
