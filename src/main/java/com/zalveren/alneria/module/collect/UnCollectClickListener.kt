/*
 * Menu entry that closes the collect screen's file menu, then asks the view model to uncollect the
 * file for the current user.
 */
package com.zalveren.alneria.module.collect

import android.view.View
import com.zalveren.alneria.data.bean.HomeFileListBean

class UnCollectClickListener(
    private val fileBean: HomeFileListBean,
    private val activity: CollectFileListActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.moreDialog?.dismiss()
        activity.viewModel.unCollect(fileBean.id!!, activity.userId)
    }
}
