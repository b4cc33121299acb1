/*
 * Receives the outcome of an OSS object download and copies the object into a file named fileName
 * under Download/AhzyDisk1 on external storage. A failed request, a file that cannot be created,
 * or an IOException while copying posts true to downloadFailed on the shared DownloadState and
 * shows the download-failed toast. A successful copy posts DownloadSuccessToast for the file and
 * logs its path. A name that resolves outside the folder closes the stream and ends the callback
 * without reporting failure.
 */
package com.alneria.module.search

import android.os.Environment
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.GetObjectRequest
import com.alibaba.sdk.android.oss.model.GetObjectResult
import logging.LogHelper
import toast.ToastHelper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * 文件下载回调
 */
class FileDownloadCallback(
    private val fileName: String,
    private val viewModel: DownloadState
) : OSSCompletedCallback<GetObjectRequest, GetObjectResult> {

    override fun onFailure(
        request: GetObjectRequest?,
        clientException: ClientException?,
        serviceException: ServiceException?
    ) {
        clientException?.printStackTrace()
        // Client and service errors are reported alike; only the client exception is printed.
        viewModel.downloadFailed.postValue(true)
        ToastHelper.show(ErrorMessages.downloadFailed)
    }

    override fun onSuccess(
        request: GetObjectRequest?,
        result: GetObjectResult?
    ) {
        LogHelper.log("下载成功，请求返回id" + result?.requestId)
        // A null result or null content skips the whole write and posts nothing.
        val inputStream = result?.objectContent
        // The files go to the external storage root plus "/Download/AhzyDisk1".
        val externalPath = Environment.getExternalStorageDirectory().toString() + "/Download"
        val downloadDir = "$externalPath/AhzyDisk1"

        inputStream?.apply {
            val targetFile = File(downloadDir, fileName)

            try {
                // Canonical paths resolve ".." and links, so a fileName such as "../x" lands
                // outside the folder and is dropped here.
                if (!isInsideDirectory(File(downloadDir), targetFile)) {
                    close()
                    return
                }
                if (!targetFile.parentFile?.exists()!!) {
                    targetFile.parentFile?.mkdirs()
                }
                // An existing file is deleted here; the FileOutputStream below creates it again
                // when the copy starts.
                if (targetFile.exists()) {
                    targetFile.delete()
                } else {
                    targetFile.createNewFile()
                }
            } catch (e: IOException) {
                // A file that cannot be created fails the download, and the stream is closed.
                runCatching { close() }
                viewModel.downloadFailed.postValue(true)
                ToastHelper.show(ErrorMessages.downloadFailed)
                return
            }

            try {
                val buffer = ByteArray(4096)
                var outStream: FileOutputStream? = null

                try {
                    outStream = FileOutputStream(targetFile)
                    var bytesRead: Int
                    // Copies in 4096-byte chunks until read returns -1; a 10000-byte object takes
                    // reads of 4096, 4096 and 1808 bytes.
                    while (true) {
                        bytesRead = read(buffer)
                        if (bytesRead != -1) {
                            outStream.write(buffer, 0, bytesRead)
                        } else {
                            break
                        }
                    }
                    outStream.flush()
                    ToastHelper.post(DownloadSuccessToast(targetFile))
                    LogHelper.log("下载成功,下载路径：" + targetFile.absolutePath)
                } catch (e: IOException) {
                    LogHelper.log("下载失败：" + e.message)
                    // The partial file is dropped and the failure reported like a failed request.
                    targetFile.delete()
                    viewModel.downloadFailed.postValue(true)
                    ToastHelper.show(ErrorMessages.downloadFailed)
                } finally {
                    close()
                    outStream?.close()
                }
            } catch (e: IOException) {
                // Failures while closing the streams are ignored
            }
        }
    }

    private fun isInsideDirectory(baseDir: File, file: File): Boolean {
        val basePath = baseDir.canonicalPath
        // The added separator stops a sibling such as AhzyDisk10 from matching, and the base
        // folder itself never counts as inside.
        return file.canonicalPath.startsWith(basePath + File.separator)
    }
}
