package com.zalveren.alneria.module.home_page

import com.zalveren.alneria.data.bean.UploadFileRes
import com.zalveren.alneria.data.net.HttpOuterResult
import kotlinx.coroutines.CoroutineScope
import toast.ToastHelper

/**
 * Success needs both the HTTP code and the inner data code to be 200. A null result is handled as
 * an HTTP failure.
 */
class UploadCheckResultHandler(private val viewModel: HomePageViewModel) :
    suspend (CoroutineScope, HttpOuterResult<UploadFileRes>?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, result: HttpOuterResult<UploadFileRes>?) {
        if (result?.code == 200) {
            val re = result.data
            if (re?.code == 200) {
                viewModel.uploadSucceeded.postValue(true)
            } else {
                ToastHelper.post(UploadErrorMessageToast(result))
            }
        } else {
            ToastHelper.post(HttpResultErrorToast(result))
        }
    }

    /**
     * Both toasts show the same fixed fallback text when the server sends no message.
     */
    private class HttpResultErrorToast(private val result: HttpOuterResult<UploadFileRes>?) :
        () -> Unit {
        override fun invoke() {
            ToastHelper.show(result?.msg ?: "空间不足")
        }
    }

    private class UploadErrorMessageToast(private val result: HttpOuterResult<UploadFileRes>) :
        () -> Unit {
        override fun invoke() {
            ToastHelper.show(result.data?.message ?: "空间不足")
        }
    }
}
