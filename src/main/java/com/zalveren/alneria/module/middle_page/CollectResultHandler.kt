/*
 * Turns a collect response into either a success signal on the view model or a failure toast.
 */
package com.zalveren.alneria.module.middle_page

import com.zalveren.alneria.data.net.HttpOuterResult
import toast.ToastHelper

class CollectResultHandler(private val model: MiddlePageViewModel) {
    fun handle(result: HttpOuterResult<Any>?) {
        // A null result counts as a failure, as does any code other than 200.
        if (result != null && result.code == 200) {
            model.collectSuccess.postValue(true)
        } else {
            ToastHelper.post(CollectFailureToast(result))
        }
    }

    class CollectFailureToast(private val result: HttpOuterResult<Any>?) : () -> Unit {
        override fun invoke() {
            // Shows the server message when present, else a fixed fallback message.
            ToastHelper.show(result?.msg ?: "收藏失败")
        }
    }
}
