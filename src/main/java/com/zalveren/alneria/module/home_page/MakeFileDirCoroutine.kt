/*
 * Holds the arguments for a doMakeFileDir request. When invoked, it passes them to the view
 * model's api and returns whatever that call returns.
 */
package com.zalveren.alneria.module.home_page

class MakeFileDirCoroutine(
    private val viewModel: HomePageViewModel,
    private val folderName: String,
    private val parentFolderId: String,
    private val userId: String,
    private val nameSort: String,
    private val timeSorts: String,
    private val sizeSort: String
) {
    /**
     * The last two arguments are fixed at "1" and "10" on every call.
     */
    suspend operator fun invoke() = viewModel.api.doMakeFileDir(
        folderName,
        parentFolderId,
        userId,
        nameSort,
        timeSorts,
        sizeSort,
        "1",
        "10"
    )
}
