/*
 * Toast action for a finished middle page download, holding the saved File.
 */
package com.zalveren.alneria.module.middle_page

import toast.ToastHelper
import java.io.File

/**
 * Passed to ToastHelper.post to report the saved file's absolute path.
 */
class DownloadSuccessToast(private val file: File) : (() -> Unit) {
    override fun invoke() {
        ToastHelper.show("下载成功,下载路径：${file.absolutePath}")
    }
}
