/*
 * Loads a user's search history through the view model's api when invoked.
 */
package com.alneria.module.search

import kotlinx.coroutines.CoroutineScope

class SearchHistoryFetcher(private val model: SearchFileViewModel, private val userId: String) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope) = model.api.getSearchHistory(userId)
}
