// Stands in for the pull-to-refresh library's layout interface.
package refreshapi

interface RefreshLayoutHolder {
    fun finishRefresh(): RefreshLayoutHolder

    fun finishLoadMore(): RefreshLayoutHolder
}
