/*
 * Toasts a failed rename's server message, or a fixed text when the result or msg is null.
 */
package com.zalveren.alneria.module.home_page

import com.zalveren.alneria.data.net.HttpOuterResult
import toast.ToastHelper

internal class RenameErrorLambda(private val result: HttpOuterResult<Any?>?) : () -> Unit {
    override fun invoke() {
        ToastHelper.show(result?.msg ?: "重命名失败")
    }
}
