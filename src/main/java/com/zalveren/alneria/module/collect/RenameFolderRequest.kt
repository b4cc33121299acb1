/*
 * Sends a folder rename through the view model's api, passing the three sort values plus the fixed
 * arguments "1" and "10".
 */
package com.zalveren.alneria.module.collect

suspend fun RenameFolderRequest(
    viewModel: CollectFileListViewModel,
    folderId: String,
    folderName: String,
    userId: String,
    nameSort: String,
    timeSorts: String,
    sizeSort: String
) = viewModel.api.doRenameFolder(
    folderId, folderName, userId,
    nameSort, timeSorts, sizeSort,
    "1", "10"
)
