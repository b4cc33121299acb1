package com.alneria.module.search

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener

class SearchLoadMoreListener(val target: Any): OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        val activity: SearchResultActivity = target as SearchResultActivity
        // Load-more finishes after a fixed 1500 ms whether or not the search has answered.
        refreshLayout.finishLoadMore(1500)
        // False marks a load-more; pageNum is passed as it stands and is not advanced here.
        activity.isRefresh = false
        activity.viewModel.search(
            activity.keyword,
            activity.pageNum,
            activity.isRefresh,
            activity.pageSize
        )
    }
}
