package com.alneria.module.search

import androidx.appcompat.app.AppCompatActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import refreshlistener.OnRefreshLoadListener
import refreshtask.RefreshFinishRunnable

// 搜索结果页的下拉刷新
class SearchRefreshListener(val activity: AppCompatActivity): OnRefreshLoadListener {
    override fun onPullDownRefresh(refreshLayout: SmartRefreshLayout) {
        // Pull-down needs SearchResultActivity, so any other activity throws ClassCastException.
        val activity: SearchResultActivity = activity as SearchResultActivity
        // The finish runnable fires after a fixed 1500 ms, whether or not the search has answered.
        refreshLayout.postDelayed(
            RefreshFinishRunnable(
                refreshLayout,
                0,
                false
            ), 1500
        )
        activity.isRefresh = true
        activity.viewModel.search(
            activity.keyword,
            activity.pageNum,
            activity.isRefresh,
            activity.pageSize
        )
    }
}
