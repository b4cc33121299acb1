package com.alneria.module.search

import com.zalveren.alneria.data.net.HttpOuterResult

/**
 * Delete search history with the given userId
 */
suspend fun deleteSearchHistory(viewModel: SearchFileViewModel, userId: String): HttpOuterResult<*> {
    val api = viewModel.api
    // The raw result is returned, so callers must check its code themselves.
    return api.deleteSearchHistory(userId)
}
