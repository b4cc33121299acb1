/*
 * Passes the user id and the three sort arguments straight to the api's recent upload list call.
 */
package com.zalveren.alneria.module.home_page

internal suspend fun HomePageViewModel.fetchRecentUploadList(
    userId: String,
    nameSort: String,
    timeSorts: String,
    sizeSort: String,
) = api.getRecentUploadList(userId, nameSort, timeSorts, sizeSort)
