/*
 * Handles load-more by scheduling the footer to finish after 1500 ms. It then asks the view model
 * for another page with the refresh flag cleared.
 */
package com.alneria.module.search

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import refreshapi.RefreshLayoutHolder
import refreshlistener.OnLoadMoreListener
import refreshtask.LoadMoreFinishRunnable

class SearchLoadMoreListener(val activity: SearchResultActivity): OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayoutHolder) {
        // This throws ClassCastException if the holder is not a SmartRefreshLayout.
        val layout = refreshLayout as SmartRefreshLayout
        // The footer is finished on a fixed timer, whether or not the search has returned by then.
        layout.postDelayed(
            LoadMoreFinishRunnable(
                layout,
                0,
                false
            ), 1500
        )
        activity.isRefresh = false
        // The activity's pageNum is passed as it stands; it is not advanced in this listener.
        activity.viewModel.search(
            activity.keyword,
            activity.pageNum,
            activity.isRefresh,
            activity.pageSize
        )
    }

}
