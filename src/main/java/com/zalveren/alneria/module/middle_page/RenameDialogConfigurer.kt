/*
 * Configures the rename dialog with its layout and a 20f corner radius, blocks outside cancel, and
 * installs RenameDialogSetup as the bind action. The dialog being configured is passed on as
 * commonDialog, together with the bindDialog ObjectRef. The ObjectRef is shared by reference, so a
 * dialog stored in it later is seen by RenameDialogSetup and the listeners it creates.
 */
package com.zalveren.alneria.module.middle_page

import com.zalveren.alneria.R
import com.zalveren.alneria.data.bean.HomeFileListBean
import com.zalveren.alneria.databinding.DialogRenameFileBinding
import com.rainy.dialog.CommonBindDialog
import kotlin.jvm.internal.Ref

class RenameDialogConfigurer(
    private val fileBean: HomeFileListBean,
    private val fragment: MiddlePageFragment,
    private val bindDialog: Ref.ObjectRef<CommonBindDialog<DialogRenameFileBinding>?>
) : Function1<CommonBindDialog<DialogRenameFileBinding>, Unit> {

    override fun invoke(
        dialog: CommonBindDialog<DialogRenameFileBinding>
    ) {
        dialog.apply {
            layoutId = R.layout.dialog_rename_file
            cornerRadius = 20f
            setOutsideCancelable(false)
            bindAction = RenameDialogSetup(
                fileBean,
                bindDialog,
                dialog,
                fragment,
            )
        }
    }
}
