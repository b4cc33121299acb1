// Stands in for the pull-to-refresh library's delayed finish-refresh task.
package refreshtask

import com.scwang.smartrefresh.layout.SmartRefreshLayout

class RefreshFinishRunnable(
    private val layout: SmartRefreshLayout,
    private val count: Int,
    private val noMoreData: Boolean
) : Runnable {
    override fun run() {
        layout.finishRefresh()
        layout.setNoMoreData(noMoreData)
    }
}
