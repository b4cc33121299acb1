/*
 * Delete click handler used from MiddlePageFragment's action sheet. It closes the dialog held in
 * the ref, builds a one-id request with sort fields taken from the fragment's sort type, and runs
 * it on the fragment's view model. A name shaped like file.ext goes to the file removal request
 * and its handlers. Anything else goes to the folder request.
 */
package com.zalveren.alneria.module.filelist

import android.view.View
import com.zalveren.alneria.data.bean.HomeFileListBean
import com.zalveren.alneria.module.middle_page.RemoveFileErrorLogger
import com.zalveren.alneria.module.middle_page.RemoveFileRequest
import com.zalveren.alneria.module.middle_page.RemoveFileSuccessHandler
import com.zalveren.alneria.module.middle_page.RemoveFolderErrorLogger
import com.zalveren.alneria.module.middle_page.RemoveFolderRequest
import com.zalveren.alneria.module.middle_page.RemoveFolderSuccessHandler
import com.zalveren.alneria.module.middle_page.MiddlePageFragment
import com.rainy.dialog.BaseDialog
import kotlin.jvm.internal.Ref
import java.util.regex.Pattern

class MiddlePageDeleteClickListener(
    private val fileBean: HomeFileListBean,
    private val fragment: MiddlePageFragment,
    private val bindDialog: Ref.ObjectRef<out BaseDialog?>
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The ref is read at click time, and a null element skips the dismiss.
        bindDialog.element?.dismiss()

        // The request always carries exactly one id, the clicked item's.
        val ids = ArrayList<String>()
        // id!! throws for an item without an id, after the dialog has already been dismissed.
        ids.add(fileBean.id!!)

        val model = fragment.viewModel
        val userId = fragment.userId
        // sortType is a label matched literally in the when below. For example, "Z-A" sends
        // nameSort "desc".
        val screenType = fragment.sortType

        // 根据筛选类型决定排序参数，未匹配的保持为空
        var nameSort = ""
        // At most one of the three sort fields is set. An unknown screenType sends all three
        // empty.
        var timeSort = ""
        var sizeSort = ""
        // "最大" maps to sizeSort "asc" and "最小" to "desc", the same mapping as
        // HomePageViewModel.sortOf.
        when (screenType) {
            "A-Z" -> nameSort = "asc"
            "Z-A" -> nameSort = "desc"
            "最大" -> sizeSort = "asc"
            "最小" -> sizeSort = "desc"
            "更新" -> timeSort = "asc"
            "更早" -> timeSort = "desc"
        }

        // 名称带扩展名的按文件处理，否则按文件夹处理
        if (Pattern.matches("[^\\s]+\\.[^\\s]+", fileBean.name)) {
            // The whole name must match: "a.txt" goes here. "my file.txt" (space), ".txt" or "a."
            // go to the folder request.
            val job = model.execute(RemoveFileRequest(model, userId, ids, nameSort, timeSort, sizeSort))
            job.onSuccess(RemoveFileSuccessHandler(model))
            job.onError(RemoveFileErrorLogger())
        } else {
            // Folder removal takes the same ids and sort arguments; only the request and handler
            // classes differ.
            val job = model.execute(RemoveFolderRequest(model, userId, ids, nameSort, timeSort, sizeSort))
            job.onSuccess(RemoveFolderSuccessHandler(model))
            job.onError(RemoveFolderErrorLogger())
        }
    }

}
