/*
 * Shared click listener whose kind decides what target and data hold. Kind 0 opens a rename
 * dialog, and kind 1 forwards an item to a grid adapter's callback. Kind 2 closes a dialog and
 * clears search history through the view model, and any other kind runs a sweet dialog button.
 */
package com.zalveren.alneria.module.collect

import android.view.View
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.coroutine.CoroutineJob
import com.zalveren.alneria.data.bean.HomeFileListBean
import com.zalveren.alneria.module.operate.OperateFileGridAdapter
import com.alneria.module.search.FreeSpaceErrorLogger
import com.alneria.module.search.SearchFileActivity
import com.alneria.module.search.deleteSearchHistory
import com.alneria.module.search.handleDeleteResult
import com.rainy.dialog.BaseDialog
import com.rainy.dialog.CommonBindDialog
import com.rainy.dialog.DialogFactory
import com.rainy.dialog.SweetDialog
import kotlin.jvm.internal.Ref

class CollectMenuClickListener(

    private val kind: Int,
    private val target: Any,
    private val data: Any
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val activity = target as CollectFileListActivity
                val fileBean = data as HomeFileListBean
                // the dialog init receives the reference so it can close its own dialog
                val dialogRef = Ref.ObjectRef<BaseDialog>()
                val renameDialog = DialogFactory.create(CollectRenameDialogInit(fileBean, activity, dialogRef))
                // Set after create but before show, so the init holds a reference that is filled
                // before the dialog is displayed.
                dialogRef.element = renameDialog
                renameDialog.show(activity)
            }
            1 -> {
                val adapter = target as OperateFileGridAdapter
                val fileBean = data as HomeFileListBean
                // A null onItemClick makes this click do nothing.
                adapter.onItemClick?.invoke(fileBean)
            }
            2 -> {
                val dialog = target as Ref.ObjectRef<*>
                val activity = data as SearchFileActivity

                val currentDialog = dialog.element as CommonBindDialog<*>?
                currentDialog?.dismiss()

                val viewModel = activity.viewModel
                val userId = activity.userId
                // deleteSearchHistory runs inside the view model's execute, and its result goes to
                // handleDeleteResult.
                val job = BaseViewModel.execute(viewModel) { deleteSearchHistory(viewModel, userId) }
                CoroutineJob.onSuccess(job) { handleDeleteResult(viewModel, it) }
                CoroutineJob.onError(job, FreeSpaceErrorLogger())
            }
            else -> {
                val wrapper = target as SweetDialog.Wrapper
                val sweetDialog = data as SweetDialog
                // The dialog is dismissed before the button's action, and only when the wrapper
                // asks for it; a null action is skipped.
                if (wrapper.dismissOnClick) {
                    sweetDialog.dialog?.dismiss()
                }
                wrapper.clickAction?.invoke()
            }
        }
    }
}
