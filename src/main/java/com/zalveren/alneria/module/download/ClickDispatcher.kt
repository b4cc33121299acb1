/*
 * Routes a view click by kind: kind 0 forwards a LocalDownloadFileBean to a
 * LocalDownloadFileAdapter's item listener, and any other kind opens a delete-file dialog for a
 * HomeFileListBean on a DiskFileListActivity. Owner and payload are cast to the types the kind
 * expects, so a mismatched pair throws ClassCastException.
 */
package com.zalveren.alneria.module.download

import android.view.View
import com.zalveren.alneria.data.bean.HomeFileListBean
import com.zalveren.alneria.data.bean.LocalDownloadFileBean
import com.zalveren.alneria.module.filelist.DiskFileListActivity
import com.zalveren.alneria.module.filelist.DeleteFileDialogInit
import com.rainy.dialog.BaseDialog
import com.rainy.dialog.DialogFactory
import kotlin.jvm.internal.Ref

class ClickDispatcher(
    val kind: Int,
    val owner: Any,
    val payload: Any,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val adapter = owner as LocalDownloadFileAdapter
                val item = payload as LocalDownloadFileBean
                adapter.itemClickListener?.invoke(item)
            }
            else -> {
                val act = owner as DiskFileListActivity
                val item = payload as HomeFileListBean
                act.moreDialog?.dismiss()
                // The holder goes to the init before the dialog exists and is filled right after
                // creation, before show.
                val dialogRef = Ref.ObjectRef<BaseDialog>()
                val dialog = DialogFactory.create(DeleteFileDialogInit(item, act, dialogRef))
                dialogRef.element = dialog
                dialog.show(act)
            }
        }
    }
}
