/*
 * Holds the rename arguments and, when invoked, sends them with the sort fields to the view
 * model's api, then returns that call's result.
 */
package com.zalveren.alneria.module.middle_page

import com.zalveren.alneria.data.net.HttpOuterResult

/**
 * 协程：提交重命名请求
 */
class RenameFileCoroutine(
    private val model: MiddlePageViewModel,
    private val fileId: String,
    private val folderName: String,
    private val userId: String,
    private val nameSort: String,
    private val timeSorts: String,
    private val sizeSort: String,
) {
    /**
     * The last two arguments are always the fixed strings "1" and "10".
     */
    suspend operator fun invoke(): HttpOuterResult<Any> =
        model.api.doRenameFile(
            fileId, folderName, userId,
            nameSort, timeSorts, sizeSort,
            "1", "10",
        )
}
