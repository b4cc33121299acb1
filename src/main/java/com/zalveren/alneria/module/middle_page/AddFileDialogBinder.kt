/*
 * Wires the four rows of the add-file bottom sheet to their click listeners once the sheet's view
 * binding is ready. Three listeners get a distinct numeric code, and all four get the shared
 * dialog reference. That reference lets a listener reach whatever dialog it holds at click time;
 * the word row also gets the sheet instance itself.
 */
package com.zalveren.alneria.module.middle_page

import android.app.Dialog

import com.welsalia.common.module.DialogCancelActionListener
import com.welsalia.common.module.policy.WordFileClickListener
import com.zalveren.alneria.data.adapter.ActionClickListener
import com.zalveren.alneria.databinding.DialogAddFileFolderBinding
import com.zalveren.alneria.module.home_page.DialogActionClickListener
import com.rainy.dialog.buttom.CommonBottomDialog

import kotlin.jvm.internal.Ref

class AddFileDialogBinder(
    private val bindDialog: Ref.ObjectRef<CommonBottomDialog<DialogAddFileFolderBinding>>,
    private val fragment: MiddlePageFragment,
    private val bottomDialog: CommonBottomDialog<DialogAddFileFolderBinding>,
) : (DialogAddFileFolderBinding, Dialog) -> Unit {
    override fun invoke(binding: DialogAddFileFolderBinding, dialog: Dialog) {
        // The codes 3, 4, 2 and 1 are all different, and each listener class is paired with
        // exactly one code.
        binding.llImg.setOnClickListener(DialogCancelActionListener(3, bindDialog, fragment))
        binding.llVideo.setOnClickListener(ActionClickListener(4, bindDialog, fragment))
        binding.llWord.setOnClickListener(WordFileClickListener(2, bindDialog, bottomDialog))
        binding.llMakeDir.setOnClickListener(DialogActionClickListener(bindDialog, fragment, 1))
    }
}
