/*
 * Handles pull-down refresh by scheduling the header to finish after 1500 ms. It then reruns the
 * current keyword search with the refresh flag set.
 */
package com.alneria.module.search

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import refreshlistener.OnRefreshLoadListener
import refreshtask.RefreshFinishRunnable

// 搜索结果页的下拉刷新
class SearchRefreshListener(val activity: SearchResultActivity): OnRefreshLoadListener {
    override fun onPullDownRefresh(refreshLayout: SmartRefreshLayout) {
        // The finish delay is fixed and does not wait for the search result.
        refreshLayout.postDelayed(
            RefreshFinishRunnable(
                refreshLayout,
                0,
                false
            ), 1500
        )
        // The flag is set before the call because search reads it from the activity.
        activity.isRefresh = true
        activity.viewModel.search(
            activity.keyword,
            activity.pageNum,
            activity.isRefresh,
            activity.pageSize
        )
    }
}
