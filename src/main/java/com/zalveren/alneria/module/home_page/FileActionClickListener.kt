/*
 * Dispatches a click by type. Type 0 treats owner as HomePageFragment, closes its more dialog and
 * collects the file through the view model, with results going to handleCollectResult and errors
 * to logFreeSpaceError. Any other type treats owner as SearchResultActivity and opens a rename
 * dialog.
 */
package com.zalveren.alneria.module.home_page

import android.view.View
import com.zalveren.alneria.data.bean.HomeFileListBean
import com.alneria.module.search.RenameDialogConfigurer
import com.alneria.module.search.SearchResultActivity
import com.rainy.dialog.BaseDialog
import kotlin.jvm.internal.Ref

class FileActionClickListener(var owner:Any, var fileBean: HomeFileListBean, var type:Int):View.OnClickListener{
    override fun onClick(it: View) {
        when(type){
            0->{val home =owner as HomePageFragment
                home.moreDialog?.dismiss()
                val model = home.viewModel
                // fileBean.id must be non-null, because !! throws otherwise.
                val job = model.execute { model.collectFile(fileBean.id!!,home.userId) }
                job.onSuccess { model.handleCollectResult(it) }
                job.onError { logFreeSpaceError(it) }
            }
            else->{
                val result=owner as SearchResultActivity
                // The configurer gets the ref while it is still empty. element is filled right
                // after creation, so it holds the dialog by the time show runs.
                val ref = Ref.ObjectRef<BaseDialog>()
                val dialog = com.rainy.dialog.DialogFactory.create(RenameDialogConfigurer(fileBean, result, ref))
                ref.element = dialog
                dialog.show(result)
            }
        }
    }
}
