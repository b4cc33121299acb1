package com.alneria.module.search

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.loper7.date_time_picker.number_picker.NumberPicker
import com.permissionx.guolindev.request.InvisibleFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal.Util
import refreshapi.RefreshLayoutHolder
import refreshlistener.OnLoadMoreListener
import refreshtask.LoadMoreFinishRunnable

/**
 * target must match the callback used: SearchResultActivity, InvisibleFragment or EventListener; a
 * mismatch throws ClassCastException.
 */
class SearchLoadMoreListener(val target: Any): OnLoadMoreListener,
    NumberPicker.d_2, ActivityResultCallback<ActivityResult>, EventListener.Factory {
    override fun onLoadMore(refreshLayout: RefreshLayoutHolder) {
        val activity: SearchResultActivity = target as SearchResultActivity
        val layout = refreshLayout as SmartRefreshLayout
        // Load-more finishes after a fixed 1500 ms whether or not the search has answered.
        layout.J0.postDelayed(
            LoadMoreFinishRunnable(
                layout,
                0,
                false
            ), 1500
        )
        // False marks a load-more; pageNum is passed as it stands and is not advanced here.
        activity.isRefresh = false
        activity.viewModel().search(
            activity.keyword,
            activity.pageNum,
            activity.isRefresh,
            activity.pageSize
        )
    }

    override fun onActivityResult(result: ActivityResult) {
        val invisibleFragment: InvisibleFragment = target as InvisibleFragment
        invisibleFragment.c(com.permissionx.guolindev.request.d_2(invisibleFragment))
    }

    override fun create(call: Call): EventListener {
        return Util.b(target as EventListener, call)
    }
}
