/*
 * Turns a collect response into feedback: code 200 posts true to collectSuccess, and any other
 * code or a null result shows a toast.
 */
package com.zalveren.alneria.module.home_page

import com.zalveren.alneria.data.net.HttpOuterResult
import toast.ToastHelper

internal suspend fun HomePageViewModel.handleCollectResult(result: HttpOuterResult<Any?>?) {

    if (result != null && result.code == 200) {

        collectSuccess.postValue(true)

    } else {

        ToastHelper.post {

            // The fixed fallback text is used when the result is null or carries no msg.
            ToastHelper.show(result?.msg ?: "收藏失败")

        }
    }
}
