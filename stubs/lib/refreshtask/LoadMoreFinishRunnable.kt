// Stands in for the pull-to-refresh library's delayed finish-load-more task.
package refreshtask

import com.scwang.smartrefresh.layout.SmartRefreshLayout

class LoadMoreFinishRunnable(
    private val layout: SmartRefreshLayout,
    private val count: Int,
    private val noMoreData: Boolean
) : Runnable {
    override fun run() {
        layout.finishLoadMore()
        layout.setNoMoreData(noMoreData)
    }
}
