/*
 * Holds the arguments for a create-folder request and sends them in one suspend call on the view
 * model's API.
 */
package com.zalveren.alneria.module.middle_page

class CreateFolderCoroutine(
    private val model: MiddlePageViewModel,
    private val folderName: String,
    private val parentFolderId: String,
    private val userId: String,
    private val nameSort: String,
    private val timeSorts: String,
    private val sizeSort: String,
) {
    /**
     * The last two arguments are fixed at "1" and "10" for every call.
     */
    suspend fun createFolder() = model.api.doMakeFileDir(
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
