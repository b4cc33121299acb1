/*
 * Forwards the file id and user id to the view model's api doUnCollectFile call.
 */
package com.zalveren.alneria.module.collect

suspend fun UnCollectFileRequest(viewModel: CollectFileListViewModel, fileId: String, userId: String) =
    viewModel.api.doUnCollectFile(fileId, userId)
