/*
 * Forwards the user id and three sort values unchanged to api.getRecentUploadList.
 */
package com.zalveren.alneria.module.filelist

suspend fun DiskFileListViewModel.fetchFileList(
    userId: String,
    nameSort: String,
    timeSorts: String,
    sizeSort: String,
) = api.getRecentUploadList(userId, nameSort, timeSorts, sizeSort)
