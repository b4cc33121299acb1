/*
 * Toast action for a finished home page download, holding the saved File so its path can be shown.
 */
package com.zalveren.alneria.module.home_page

import toast.ToastHelper
import java.io.File

/**
 * 下载成功的toast
 * */
class DownloadSuccessToast(
    private val file: File
) : Function0<Unit> {

    /**
     * The absolute path is shown so the user can find the saved file.
     */
    override fun invoke() {
        ToastHelper.show("下载成功,下载路径：${file.absolutePath}")
    }
}
