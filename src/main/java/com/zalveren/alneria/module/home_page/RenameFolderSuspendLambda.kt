/*
 * Folder counterpart of renameFile, forwarding the same argument order to api.doRenameFolder with
 * the same fixed trailing values.
 */
package com.zalveren.alneria.module.home_page

suspend fun HomePageViewModel.renameFolder(
    folderId: String,
    folderName: String,
    userId: String,
    nameSort: String,
    timeSorts: String,
    sizeSort: String
) = api.doRenameFolder(
    folderId,
    folderName,
    userId,
    nameSort,
    timeSorts,
    sizeSort,
    "1",
    "10",
)
