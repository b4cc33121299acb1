/*
 * Handles the outcome of an OSS object download. On failure it posts true to
 * viewModel.downloadFinished and shows DownloadFailureToast. On success it copies the object's
 * content stream into fileName under the external Download/AhzyDisk1 folder and shows
 * DownloadSuccessToast. Every failure path, including a bad name or an I/O error, posts
 * downloadFinished and the failure toast, while the success path posts neither.
 */
package com.zalveren.alneria.module.middle_page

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
import java.io.InputStream

/**
 * Saves a downloaded OSS object as fileName under Download/AhzyDisk1 on external storage.
 */
class FileDownloadCallback(
    val fileName: String,
    val viewModel: MiddlePageViewModel
) : OSSCompletedCallback<GetObjectRequest?, GetObjectResult?> {


    override fun onFailure(
        request: GetObjectRequest?,
        clientException: ClientException?,
        serviceException: ServiceException?
    ) {
        // Only the client exception's trace is printed; a service exception is not logged, but
        // either one still reports the failure below.
        clientException?.printStackTrace()
        viewModel.downloadFinished.postValue(true)
        ToastHelper.post(DownloadFailureToast)
    }

    override fun onSuccess(
        request: GetObjectRequest?,
        result: GetObjectResult?
    ) {
        LogHelper.log("下载成功，请求返回id${result?.requestId}")
        val inputStream: InputStream? = result?.objectContent
        val baseDownloadPath = Environment.getExternalStorageDirectory()
            .toString() + "/Download"
        // A null content stream returns quietly, with no downloadFinished post and no toast.
        if (inputStream == null) return
        val path = "$baseDownloadPath/AhzyDisk1"
        val file = File(path, fileName)
        try {
            // Canonical paths are compared, so a fileName such as "../x.txt" resolves to
            // Download/x.txt, which lacks the "AhzyDisk1/" prefix and is refused before anything
            // is written.
            if (!isInsideFolder(File(path), file)) {
                LogHelper.log("下载失败：文件名无效 $fileName")
                inputStream.close()
                viewModel.downloadFinished.postValue(true)
                ToastHelper.post(DownloadFailureToast)
                return
            }
            if (!file.parentFile?.exists()!!) {
                file.parentFile?.mkdirs()
            }
            // delete returns a non-null Boolean, so createNewFile runs only when the file did not
            // exist. An existing file is deleted and left for FileOutputStream to recreate. An
            // IOException from createNewFile lands in the outer catch.
            file.takeIf { it.exists() }?.delete()
                ?: file.createNewFile()
            var fos: FileOutputStream? = null
            try {
                val buffer = ByteArray(4096)
                var len: Int = 0
                fos = FileOutputStream(file)
                // Data is copied in 4096-byte chunks until read returns -1. len holds the count
                // actually read, so a short final chunk writes only its own bytes.
                while ((inputStream.read(buffer).also { len = it }) != -1) {
                    fos.write(buffer, 0, len)
                }
                fos.flush()
                ToastHelper.post(DownloadSuccessToast(file))
                LogHelper.log("下载成功,下载路径：${file.absolutePath}")
            } catch (e: IOException) {
                LogHelper.log("下载失败：${e.message}")
                // The partial file is dropped and the failure reported like a failed request.
                file.delete()
                viewModel.downloadFinished.postValue(true)
                ToastHelper.post(DownloadFailureToast)
            } finally {
                // Runs after both success and the inner catch, so both streams are closed on
                // either path.
                inputStream.close()
                fos?.close()
            }
        } catch (e: IOException) {
            // A file that cannot be created fails the download; the stream is closed either way.
            runCatching { inputStream.close() }
            viewModel.downloadFinished.postValue(true)
            ToastHelper.post(DownloadFailureToast)
        }
    }

    /**
     * The separator is appended so that a sibling such as "AhzyDisk10" does not count as inside
     * "AhzyDisk1". The folder itself also fails, because its path lacks the trailing separator.
     */
    private fun isInsideFolder(folder: File, file: File): Boolean {
        val folderPath = folder.canonicalPath
        val filePath = file.canonicalPath
        return filePath.startsWith(folderPath + File.separator)
    }
}
