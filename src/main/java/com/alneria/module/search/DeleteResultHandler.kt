/*
 * Posts true to deleteResult only for a non-null result whose code is 200; any other result posts
 * nothing.
 */
package com.alneria.module.search

import com.zalveren.alneria.data.net.HttpOuterResult

/**
 * Handle delete result
 */
suspend fun handleDeleteResult(viewModel: SearchFileViewModel, result: HttpOuterResult<*>?) {
    if (result != null && result.code == 200) {
        viewModel.deleteResult.postValue(true)
    }
}
