package com.zalveren.alneria.module.home_page

import android.view.View
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.coroutine.CoroutineJob
import com.zalveren.alneria.data.bean.HomeFileListBean
import com.alneria.module.search.RenameDialogConfigurer
import com.alneria.module.search.SearchResultActivity
import com.rainy.dialog.BaseDialog
import kotlin.jvm.internal.Ref

/**
 * type 0 requires owner to be a HomePageFragment. Any other type requires a SearchResultActivity,
 * or the cast throws.
 */
class FileActionClickListener(var owner:Any, var fileBean: HomeFileListBean, var type:Int):View.OnClickListener{
    override fun onClick(it: View) {
        when(type){
            // Closes the more-options dialog before the collect request starts.
            0->{val home =owner as HomePageFragment
                home.moreDialog?.dismiss()
                val model = home.viewModel
                val job = BaseViewModel.execute(model, CollectFileCoroutine(model,fileBean.id!!,home.userId))
                CoroutineJob.onSuccess(job, CollectResultCoroutine(model))
                CoroutineJob.onError(job, FreeSpaceErrorLogCoroutine())
            }
            else->{
                val result=owner as SearchResultActivity
                // The ref is empty while the configurer is built. It is filled right after
                // creation, so code holding it reaches this dialog.
                val ref = Ref.ObjectRef<BaseDialog>()
                val dialog = com.rainy.dialog.b_2.a(RenameDialogConfigurer(fileBean, result, ref))
                ref.element = dialog
                dialog.s(result)
            }
        }
    }
}
