/*
 * When invoked, shows a toast saying the download succeeded, with the saved file's absolute path.
 */
package com.alneria.module.search

import toast.ToastHelper
import java.io.File

class DownloadSuccessToast(private val file: File) : () -> Unit {
    override fun invoke() {
        ToastHelper.show("下载成功,下载路径：${file.absolutePath}")
    }
}
