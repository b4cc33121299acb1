/*
 * Fetches one page of search results through the view model's api, sending the file name, user and
 * three sort strings. The page and page size are read from the model each time this runs and are
 * sent as strings.
 */
package com.alneria.module.search

import kotlinx.coroutines.CoroutineScope

class SearchFileListFetcher(
    private val model: SearchResultViewModel,
    private val fileName: String,
    private val userId: String,
    private val nameSort: String,
    private val timeSorts: String,
    private val sizeSort: String
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope) = model.api.getSearchFileList(
        fileName,
        userId, nameSort,
        timeSorts,
        sizeSort,
        model.page.toString(), model.pageSize.toString()
    )
}
