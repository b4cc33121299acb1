package com.zalveren.alneria.module.home_page

import com.zalveren.alneria.data.net.HttpOuterResult
import kotlinx.coroutines.CoroutineScope
import toast.ToastHelper

/**
 * Only code 200 triggers a refresh; a null result or any other code shows the server message or a
 * default failure text.
 */
internal class RenameFolderResultSuspendLambda(private val viewModel: HomePageViewModel) :
    suspend (CoroutineScope, HttpOuterResult<Any>?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, result: HttpOuterResult<Any>?) {
        if (result != null && result.code == 200) {
            // postValue allows this to run off the main thread.
            viewModel.refreshEvent.postValue(true)
        } else {
            ToastHelper.post {
                ToastHelper.show(result?.msg ?: "重命名失败")
            }
        }
    }
}
