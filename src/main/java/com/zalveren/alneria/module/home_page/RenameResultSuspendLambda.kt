/*
 * Code 200 posts true to renameSuccess; any other code, or a null result, toasts via
 * RenameErrorLambda.
 */
package com.zalveren.alneria.module.home_page

import com.zalveren.alneria.data.net.HttpOuterResult
import toast.ToastHelper

suspend fun HomePageViewModel.handleRenameResult(result: HttpOuterResult<Any?>?) {
    if (result?.code == 200) {
        renameSuccess.postValue(true)
    } else {
        ToastHelper.post(RenameErrorLambda(result))
    }
}
