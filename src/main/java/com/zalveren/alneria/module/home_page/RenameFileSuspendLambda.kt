/*
 * Sends a file rename through the view model's api, always appending "1" and "10" after the three
 * sort arguments.
 */
package com.zalveren.alneria.module.home_page

suspend fun HomePageViewModel.renameFile(
    fileId: String,
    fileName: String,
    userId: String,
    nameSort: String,
    timeSorts: String,
    sizeSort: String
) = api.doRenameFile(
    fileId,
    fileName,
    userId,
    nameSort,
    timeSorts,
    sizeSort,
    "1",
    "10",
)
