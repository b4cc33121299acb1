package com.alneria.module.search

import androidx.appcompat.app.AppCompatActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import me.rosuh.filepicker.FilePickerActivity
import refreshlistener.OnRefreshLoadListener
import refreshtask.RefreshFinishRunnable

// 由两个页面共用：搜索结果页的下拉刷新与文件选择页的刷新
class SearchRefreshListener(val activity: AppCompatActivity): OnRefreshLoadListener,
    SwipeRefreshLayout.OnRefreshListener {
    override fun onPullDownRefresh(refreshLayout: SmartRefreshLayout) {
        // Each cast matches only one page: pull-down needs SearchResultActivity and onRefresh
        // needs FilePickerActivity, so any other activity throws ClassCastException.
        val activity: SearchResultActivity = activity as SearchResultActivity
        refreshLayout.p(false)
        // The finish runnable fires after a fixed 1500 ms, whether or not the search has answered.
        refreshLayout.J0.postDelayed(
            RefreshFinishRunnable(
                refreshLayout,
                0,
                false
            ), 1500
        )
        activity.isRefresh = true
        activity.viewModel().search(
            activity.keyword,
            activity.pageNum,
            activity.isRefresh,
            activity.pageSize
        )
    }

    override fun onRefresh() {
        val securityActivity: FilePickerActivity = activity as FilePickerActivity
        securityActivity.x().b().clear()
        securityActivity.B()
        securityActivity.z()
    }
}
