/*
 * Handles a failure while fetching the OSS upload token by marking the upload finished, posting a
 * failure toast and logging the throwable's message.
 */
package com.zalveren.alneria.module.home_page

import kotlinx.coroutines.CoroutineScope
import logging.LogHelper
import toast.ToastHelper

class TokenFetchErrorHandler(private val viewModel: HomePageViewModel) :
    suspend (CoroutineScope, Throwable) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, t: Throwable) {
        viewModel.uploadFinished.postValue(true)
        ToastHelper.post(uploadFailedToast)
        LogHelper.log("get OSS token failed ==>>${t.message}")
    }

    companion object {
        /**
         * One toast action instance is shared by every handler.
         */
        private val uploadFailedToast = UploadFailedToastAction()
    }

    private class UploadFailedToastAction : () -> Unit {
        override fun invoke() {
            ToastHelper.show("上传失败")
        }
    }
}
