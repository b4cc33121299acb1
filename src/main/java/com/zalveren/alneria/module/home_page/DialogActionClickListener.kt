/*
 * Handles a dialog click by branching on index. Index 0 dismisses the held dialog and starts a
 * share. Any other index dismisses it and opens the make-folder dialog for the current parent
 * folder. The type the owner must have depends on the index.
 */
package com.zalveren.alneria.module.home_page

import android.view.View
import androidx.fragment.app.Fragment
import com.zalveren.alneria.module.middle_page.MakeFolderDialogConfigurer
import com.zalveren.alneria.module.middle_page.MiddlePageFragment
import com.rainy.dialog.BaseDialog
import com.rainy.dialog.DialogFactory
import com.rainy.dialog.buttom.CommonBottomDialog
import kotlin.jvm.internal.Ref
import share.ShareHelper

/**
 * 对话框，点击事件的监听器
 * */
class DialogActionClickListener(
    val bindDialogRef: Ref.ObjectRef<*>,
    val owner: Fragment,
    val index: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                // Index 0 requires the owner to be a CommonBottomDialog; any other type throws
                // ClassCastException here.
                val bottomDialog = owner as CommonBottomDialog<*>
                (bindDialogRef.element as CommonBottomDialog<*>?)?.dismiss()
                val shareHelper = ShareHelper.create(bottomDialog.requireActivity())
                shareHelper.mode = 1
                shareHelper.share()
            }

            else -> {
                // Every non-zero index requires a MiddlePageFragment owner, or the cast throws.
                val middlePageFragment = owner as MiddlePageFragment
                (bindDialogRef.element as CommonBottomDialog<*>?)?.dismiss()
                val parentId = middlePageFragment.parentFolderId
                val newDialogRef = Ref.ObjectRef<BaseDialog>()
                val dialog = DialogFactory.create(
                    MakeFolderDialogConfigurer(
                        newDialogRef,
                        middlePageFragment,
                        parentId
                    )
                )
                // The ref is filled only after create returns, because the configurer that
                // captures it is built first; the new dialog's listeners reach the dialog through
                // this ref.
                newDialogRef.element = dialog
                dialog.show(middlePageFragment)
            }
        }
    }

}
