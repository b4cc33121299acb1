// Stands in for the pull-to-refresh library's refresh listener.
package refreshlistener

import com.scwang.smartrefresh.layout.SmartRefreshLayout

interface OnRefreshLoadListener {
    fun onPullDownRefresh(refreshLayout: SmartRefreshLayout)
}
