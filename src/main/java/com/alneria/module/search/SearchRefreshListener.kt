package com.alneria.module.search

import androidx.appcompat.app.AppCompatActivity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

// 搜索结果页的下拉刷新
class SearchRefreshListener(val activity: AppCompatActivity): OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        val activity: SearchResultActivity = activity as SearchResultActivity
        refreshLayout.setNoMoreData(false)
        // The finish fires after a fixed 1500 ms, whether or not the search has answered.
        refreshLayout.finishRefresh(1500)
        activity.isRefresh = true
        activity.viewModel.search(
            activity.keyword,
            activity.pageNum,
            activity.isRefresh,
            activity.pageSize
        )
    }
}
