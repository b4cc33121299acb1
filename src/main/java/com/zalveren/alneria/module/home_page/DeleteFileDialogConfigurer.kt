/*
 * Sets up a CommonBindDialog for deleting one file by giving it its layout, a 20f corner radius
 * and a DeleteFileDialogBinder for its views.
 */
package com.zalveren.alneria.module.home_page

import com.zalveren.alneria.R
import com.zalveren.alneria.data.bean.HomeFileListBean
import com.zalveren.alneria.databinding.DialogDeleteFileBinding
import com.rainy.dialog.CommonBindDialog
import kotlin.jvm.internal.Ref

class DeleteFileDialogConfigurer(
    private val fileBean: HomeFileListBean,
    private val fragment: HomePageFragment,
    private val bindDialog: Ref.ObjectRef<CommonBindDialog<DialogDeleteFileBinding>>
) : (CommonBindDialog<DialogDeleteFileBinding>) -> Unit {
    override fun invoke(dialog: CommonBindDialog<DialogDeleteFileBinding>) {
        dialog.apply {
            layoutId = R.layout.dialog_delete_file
            cornerRadius = 20f
            // The same ObjectRef is passed on, so the binder can dismiss this dialog once the
            // reference holds it.
            bindAction = DeleteFileDialogBinder(fileBean, fragment, bindDialog)
        }
    }
}
