package com.zalveren.alneria.module.middle_page

import com.zalveren.alneria.data.net.HttpOuterResult
import toast.ToastHelper

/**
 * 处理重命名提交结果：200 时通过 renameResult 发出成功通知，否则 Toast 提示失败信息。
 */
class RenameResultHandler(private val model: MiddlePageViewModel) {

    suspend operator fun invoke(data: HttpOuterResult<Any>?) {
        // A null result or any code other than 200 counts as failure.
        if (data?.code == 200) {
            model.renameResult.postValue(true)
        } else {
            ToastHelper.post(RenameErrorToast(data))
        }
    }

    class RenameErrorToast(private val data: HttpOuterResult<Any>?) : () -> Unit {
        override fun invoke() {
            // Falls back to a fixed message when the result or its msg is null.
            val errorMsg = data?.msg ?: "重命名失败"
            ToastHelper.show(errorMsg)
        }
    }
}
