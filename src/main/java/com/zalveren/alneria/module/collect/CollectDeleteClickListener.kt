/*
 * Handles the delete button of the collect screen's delete dialog. It closes the dialog, sends a
 * remove request for this one file with sort fields picked from the activity's screen type, and
 * attaches handlers. Their success path posts actionSuccess, which makes the activity reload the
 * list.
 */
package com.zalveren.alneria.module.collect

import android.view.View
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.coroutine.CoroutineJob
import com.zalveren.alneria.data.bean.HomeFileListBean
import com.rainy.dialog.BaseDialog
import kotlin.jvm.internal.Ref

class CollectDeleteClickListener(
    val fileBean: HomeFileListBean,
    val activity: CollectFileListActivity,
    val bindDialog: Ref.ObjectRef<BaseDialog>
) :
    View.OnClickListener {

    override fun onClick(view: View) {
        // Dismissed first, so the dialog closes even if the id check below throws.
        bindDialog.element?.dismiss()
        val fileIds = ArrayList<String>()
        // Throws when the bean has no id, before any request starts; the list holds only this id.
        fileIds.add(fileBean.id!!)
        val viewModel = activity.viewModel
        // Read at click time, like screenType; for example, "Z-A" sends nameSort "desc" with
        // timeSort and sizeSort empty.
        val userId = activity.userId
        // Only the sort matching the selected screen type is set; the other two stay empty
        val (nameSort, timeSort, sizeSort) = when (activity.screenType) {
            "A-Z" -> Triple("asc", "", "")
            "Z-A" -> Triple("desc", "", "")
            "更新" -> Triple("", "asc", "")
            "更早" -> Triple("", "desc", "")
            "最大" -> Triple("", "", "asc")
            "最小" -> Triple("", "", "desc")
            else -> Triple("", "", "")
        }
        // An unmatched screen type still launches the request, with all three sorts empty.
        val job = BaseViewModel.execute(viewModel, RemoveFileRequest(viewModel, userId, fileIds, nameSort, timeSort, sizeSort))
        CoroutineJob.onSuccess(job, RemoveFileSuccessHandler(viewModel))
        // Failures are only logged; no toast appears and the list stays as it was.
        CoroutineJob.onError(
            job,
            RemoveFileErrorLogger()
        )
    }
}
