/*
 * Click handler for the collect row of the middle page action sheet. It closes the sheet and runs
 * CollectFileCoroutine for the file and user on the fragment's view model. The result goes to
 * CollectResultHandler, and errors go to RequestErrorLogger.
 */
package com.zalveren.alneria.module.middle_page

import android.view.View
import com.zalveren.alneria.data.bean.HomeFileListBean

/**
 * "收藏"：关闭面板后提交收藏请求。
 */
class FileCollectClickListener(
    private val fragment: MiddlePageFragment,
    private val fileBean: HomeFileListBean,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.moreDialog?.dismiss()
        val model = fragment.viewModel
        // fileBean.id!! is evaluated inside the request block, so a null id throws there and not
        // at click time.
        model.execute { CollectFileCoroutine(model, fileBean.id!!, fragment.userId).collectFile() }
            .onSuccess { CollectResultHandler(model).handle(it) }
            .onError { RequestErrorLogger().log(it) }
    }
}
