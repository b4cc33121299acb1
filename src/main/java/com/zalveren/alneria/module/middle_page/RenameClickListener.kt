/*
 * Opens the rename dialog for one file bean. The dialog's own controls reach it through a shared
 * holder that is filled between creation and show.
 */
package com.zalveren.alneria.module.middle_page

import android.view.View
import com.zalveren.alneria.data.bean.HomeFileListBean
import com.zalveren.alneria.databinding.DialogRenameFileBinding
import com.rainy.dialog.CommonBindDialog
import com.rainy.dialog.DialogFactory
import kotlin.jvm.internal.Ref

/**
 * "重命名"：打开重命名弹窗。
 */
class RenameClickListener(
    private val fragment: MiddlePageFragment,
    private val fileBean: HomeFileListBean,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The holder is empty when RenameDialogConfigurer receives it. Assigning element before
        // show means the dialog's buttons can dismiss the dialog itself.
        val ref = Ref.ObjectRef<CommonBindDialog<DialogRenameFileBinding>?>()
        val dialog = DialogFactory.create(RenameDialogConfigurer(fileBean, fragment, ref))
        ref.element = dialog
        dialog.show(fragment)
    }
}
