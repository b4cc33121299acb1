/*
 * Completion callback for an OSS object download that copies the returned stream into a file named
 * fileName under external storage. If the request, the file setup or the copy fails, it posts true
 * to dismissProgressDialog and posts a failure toast. A successful copy only logs and posts a
 * success toast. A success result with no content stream does nothing.
 */
package com.zalveren.alneria.module.home_page

import android.os.Environment
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.GetObjectRequest
import com.alibaba.sdk.android.oss.model.GetObjectResult
import toast.ToastHelper
import logging.LogHelper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Oss下载文件的核心类
 * */
class OssDownloadCallback(
    val fileName: String,
    val viewModel: HomePageViewModel,
) : OSSCompletedCallback<GetObjectRequest?, GetObjectResult?> {
    override fun onSuccess(
        request: GetObjectRequest?,
        result: GetObjectResult?,
    ) {
        LogHelper.log("下载成功，请求返回id${result?.requestId}")
        val inStream = result?.objectContent
        val path =
            Environment.getExternalStorageDirectory().toString() + "/Download"
        if (inStream != null) {
            // The file is saved as Download/AhzyDisk1/fileName under external storage.
            val file = File("$path/AhzyDisk1", fileName)
            try {
                // The parent is never null here, since the file is built from a directory path;
                // mkdirs creates that directory and any missing parents.
                if (!file.parentFile?.exists()!!) {
                    file.parentFile?.mkdirs()
                }
                // An existing file is deleted rather than reused; the FileOutputStream below
                // creates it again and writes from the start.
                if (file.exists()) {
                    file.delete()
                } else {
                    file.createNewFile()
                }

                var outStream: FileOutputStream? = null
                try {
                    val buffer = ByteArray(4096)
                    var len: Int
                    outStream = FileOutputStream(file)
                    // Copies in 4096-byte chunks until read returns -1, writing only len bytes
                    // each time: a 10000-byte object goes as 4096, 4096 and 1808.
                    while ((inStream.read(buffer).also { len = it }) != -1) {
                        outStream.write(buffer, 0, len)
                    }
                    outStream.flush()
                    ToastHelper.post(DownloadSuccessToast(file))
                    LogHelper.log("下载成功,下载路径：${file.absolutePath}")
                } catch (e: IOException) {
                    LogHelper.log("下载失败：${e.message}")
                    // The partial file is dropped and the failure reported like a failed request.
                    file.delete()
                    viewModel.dismissProgressDialog.postValue(true)
                    ToastHelper.post(DownloadFailureToast)
                } finally {
                    // Both streams are closed whether the copy succeeded or failed.
                    inStream.close()
                    outStream?.close()
                }
            } catch (e: IOException) {
                // 创建文件失败时下载失败，流照样关闭
                runCatching { inStream.close() }
                viewModel.dismissProgressDialog.postValue(true)
                ToastHelper.post(DownloadFailureToast)
            }
        }

    }


    override fun onFailure(
        request: GetObjectRequest?,
        clientException: ClientException?,
        serviceException: ServiceException?,
    ) {
        //下载异常的信息
        clientException?.printStackTrace()
        // Posted whichever exception is set; only the client exception's stack trace is printed.
        viewModel.dismissProgressDialog.postValue(true)
        ToastHelper.post(DownloadFailureToast)
    }
}
