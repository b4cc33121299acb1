// Stands in for the pull-to-refresh layout: autoRefresh / autoLoadMore play the pull gestures and call the listeners.
package com.scwang.smartrefresh.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import refreshapi.RefreshLayoutHolder
import refreshlistener.OnLoadMoreListener
import refreshlistener.OnRefreshLoadListener

class SmartRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), RefreshLayoutHolder {
    private var refreshListener: OnRefreshLoadListener? = null
    private var loadMoreListener: OnLoadMoreListener? = null

    var isRefreshing = false
        private set
    var isLoading = false
        private set
    var isNoMoreData = false
        private set

    fun setOnRefreshListener(listener: OnRefreshLoadListener?) = apply { refreshListener = listener }

    fun setOnLoadMoreListener(listener: OnLoadMoreListener?) = apply { loadMoreListener = listener }

    /**
     * This stub calls the refresh listener at once, inside this call; the library first plays the
     * pull-down animation and calls the listener later, from the main loop.
     */
    fun autoRefresh(): Boolean {
        if (isRefreshing || isLoading) return false
        isRefreshing = true
        refreshListener?.onPullDownRefresh(this)
        return true
    }

    fun autoLoadMore(): Boolean {
        if (isRefreshing || isLoading || isNoMoreData) return false
        isLoading = true
        loadMoreListener?.onLoadMore(this)
        return true
    }

    override fun finishRefresh() = apply { isRefreshing = false }

    override fun finishLoadMore() = apply { isLoading = false }

    fun setNoMoreData(noMoreData: Boolean) = apply { isNoMoreData = noMoreData }
}
