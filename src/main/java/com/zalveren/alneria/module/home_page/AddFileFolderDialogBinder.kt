/*
 * Attaches click listeners to the four rows of the add-file/folder bottom dialog once its view is
 * bound. The dialog is passed in a Ref holder, so each listener reads whichever dialog the ref
 * holds at click time rather than at bind time.
 */
package com.zalveren.alneria.module.home_page

import android.app.Dialog
import com.welsalia.common.module.policy.WordFileClickListener
import com.zalveren.alneria.data.adapter.ActionClickListener
import com.zalveren.alneria.databinding.DialogAddFileFolderBinding
import com.rainy.dialog.buttom.CommonBottomDialog
import kotlin.jvm.internal.Ref
import listener.MakeDirClickListener

/***
 *
 *点击+弹窗的绑定器
 * */
class AddFileFolderDialogBinder(
    private val bindDialog: Ref.ObjectRef<CommonBottomDialog<DialogAddFileFolderBinding?>?>,
    private val fragment: HomePageFragment,
    private val commonDialog: CommonBottomDialog<DialogAddFileFolderBinding?>
) : Function2<DialogAddFileFolderBinding, Dialog, Unit> {
    override fun invoke(binding: DialogAddFileFolderBinding, dialog: Dialog) {
        binding.apply {
            llImg.setOnClickListener(ActionClickListener(3, bindDialog, fragment))
            llVideo.setOnClickListener(WordFileClickListener(1, bindDialog, fragment))
            // The dialog being configured is passed as the owner with index 0, and
            // DialogActionClickListener casts it back to CommonBottomDialog.
            llWord.setOnClickListener(
                DialogActionClickListener(
                    bindDialog,
                    commonDialog,
                    0
                )
            )
            llMakeDir.setOnClickListener(MakeDirClickListener(3, bindDialog, fragment))
        }
    }
}
