// Stands in for the pull-to-refresh library's load-more listener.
package refreshlistener

import refreshapi.RefreshLayoutHolder

interface OnLoadMoreListener {
    fun onLoadMore(refreshLayout: RefreshLayoutHolder)
}
