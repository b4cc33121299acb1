/*
 * Wraps the view model's API call that requests an OSS token.
 */
package com.zalveren.alneria.module.middle_page

class FetchOssTokenCoroutine(private val model: MiddlePageViewModel) {
    suspend fun fetchOssToken() = model.api.getOssToken()
}
