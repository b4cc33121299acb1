/*
 * Wraps one call to the view model's api doCheckUploadFile in a suspend function object, so a
 * coroutine launcher can run the upload pre-check with values captured at construction. Its
 * nullable result type is the one UploadCheckResultHandler accepts.
 */
package com.zalveren.alneria.module.home_page

import com.zalveren.alneria.data.bean.UploadFileBean
import com.zalveren.alneria.data.bean.UploadFileRes
import com.zalveren.alneria.data.net.HttpOuterResult
import kotlinx.coroutines.CoroutineScope

class CheckUploadFileAction(
    private val viewModel: HomePageViewModel,
    private val userId: String,
    private val filePath: String,
    private val fileBean: List<UploadFileBean>,
    private val nameSort: String,
    private val timeSorts: String,
    private val sizeSort: String
) : suspend (CoroutineScope) -> HttpOuterResult<UploadFileRes>? {
    /**
     * The scope argument is unused, and the two trailing string literals are the same on every
     * call.
     */
    override suspend fun invoke(scope: CoroutineScope): HttpOuterResult<UploadFileRes>? {
        return viewModel.api.doCheckUploadFile(
            userId,
            filePath,
            fileBean,
            nameSort,
            timeSorts,
            sizeSort,
            "1",
            "10",
        )
    }
}
