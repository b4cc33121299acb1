/*
 * Binds the rename dialog's views for one file bean. It sets the title and confirm texts and shows
 * or hides the dot and suffix field depending on whether the bean is a folder. It then fills the
 * name fields and wires the close icon and the confirm button. RenameConfirmClickListener receives
 * the binding, so it can read the edited fields when tapped. It also receives both commonDialog
 * and the shared bindDialog reference.
 */
package com.zalveren.alneria.module.middle_page

import android.app.Dialog
import android.view.View
import com.zalveren.alneria.data.bean.HomeFileListBean
import com.zalveren.alneria.databinding.DialogRenameFileBinding
import com.zalveren.alneria.util.FileNameUtil
import com.rainy.dialog.CommonBindDialog
import kotlin.jvm.internal.Ref

class RenameDialogSetup(
    private val fileBean: HomeFileListBean,
    private val bindDialog: Ref.ObjectRef<CommonBindDialog<DialogRenameFileBinding>?>,
    private val commonDialog: CommonBindDialog<DialogRenameFileBinding>,
    private val fragment: MiddlePageFragment
) : Function2<DialogRenameFileBinding, Dialog?, Unit> {

    override fun invoke(
        binding: DialogRenameFileBinding,
        dialog: Dialog?
    ) {
        binding.tvTitle.text = "重命名"
        binding.tvSure.text = "确认"


        // 文件夹隐藏etSuffix,tvPoint
        if (fileBean.isFolder == "1") {
            binding.tvPoint.visibility = View.GONE
            binding.etSuffix.visibility = View.GONE
        } else {
            binding.tvPoint.visibility = View.VISIBLE
            binding.etSuffix.visibility = View.VISIBLE
        }
        // name must not be null here, or this throws. A file's name is split into base name and
        // suffix so each can be edited separately; a folder's stays whole, dots and all.
        binding.etTitle.setText(if (fileBean.isFolder == "1") fileBean.name else FileNameUtil.getNameWithoutSuffix(fileBean.name!!))
        // The suffix field is filled for folders too, even though it is hidden for them. For a
        // folder this is the first place name!! is evaluated.
        binding.etSuffix.setText(FileNameUtil.getSuffix(fileBean.name!!))
        // The close icon is given the shared bindDialog reference, not commonDialog.
        binding.imgX.setOnClickListener (DismissDialogClickListener(bindDialog, 0))
        binding.tvSure.setOnClickListener(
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
