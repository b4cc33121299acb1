/*
 * Fills the rename dialog when its view is bound: fixed title and button text, the current name in
 * the edit fields, and the close and confirm listeners. A bean counts as a folder only when
 * isFolder is exactly the string "1"; any other value, null included, is handled as a file.
 */
package com.zalveren.alneria.module.home_page

import android.app.Dialog
import android.view.View
import com.welsalia.common.module.main.CloseDialogClickListener
import com.zalveren.alneria.data.bean.HomeFileListBean
import com.zalveren.alneria.databinding.DialogRenameFileBinding
import com.zalveren.alneria.util.FileNameUtil
import com.rainy.dialog.CommonBindDialog
import kotlin.jvm.internal.Ref

/**
 * 重命名文件的dialog的绑定器
 * */
class RenameDialogBinder(
    private val fileBean: HomeFileListBean,
    private val bindDialog: Ref.ObjectRef<CommonBindDialog<DialogRenameFileBinding>?>,
    private val commonDialog: CommonBindDialog<DialogRenameFileBinding>,
    private val fragment: HomePageFragment
) : Function2<DialogRenameFileBinding, Dialog, Unit> {

    override fun invoke(
        binding: DialogRenameFileBinding,
        dialog: Dialog
    ) {

        binding.apply {
            tvTitle.text = "重命名"
            tvSure.text = "确认"
            // Folders hide the dot and the suffix field, so only the name field is shown for
            // editing.
            if (fileBean.isFolder == "1") {
                tvPoint.visibility = View.GONE
                etSuffix.visibility = View.GONE
            } else {
                tvPoint.visibility = View.VISIBLE
                etSuffix.visibility = View.VISIBLE
            }
            // getName() must not be null here, or the !! throws. A file's name is split into a
            // base part and a suffix for the two fields; a folder's stays whole.
            etTitle.setText(if (fileBean.isFolder == "1") fileBean.name else FileNameUtil.getNameWithoutSuffix(fileBean.name!!))
            // The suffix field is filled even for folders, where it is hidden, so a folder's name
            // must also be non-null or the !! throws here.
            etSuffix.setText(FileNameUtil.getSuffix(fileBean.name!!))
            imgX.setOnClickListener(CloseDialogClickListener(bindDialog, 2))
            // The confirm listener receives the bean, this binding, the dialog, its ref and the
            // fragment.
            tvSure.setOnClickListener(
                RenameConfirmClickListener(
                    fileBean,
                    binding,
                    commonDialog,
                    bindDialog,
                    fragment
                )
            )
        }
    }
}
