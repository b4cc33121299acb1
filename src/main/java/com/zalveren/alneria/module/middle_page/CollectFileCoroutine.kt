/*
 * Wraps the view model's API call that marks a file as collected for a user.
 */
package com.zalveren.alneria.module.middle_page

class CollectFileCoroutine(
    private val model: MiddlePageViewModel,
    private val fileId: String,
    private val userId: String,
) {
    suspend fun collectFile() = model.api.doCollectFile(fileId, userId)
}
