/*
 * Forwards a collect request for one file and user to the view model's api and returns its result.
 */
package com.zalveren.alneria.module.home_page

internal suspend fun HomePageViewModel.collectFile(
    fileId: String,
    userId: String,
) = api.doCollectFile(fileId, userId)
