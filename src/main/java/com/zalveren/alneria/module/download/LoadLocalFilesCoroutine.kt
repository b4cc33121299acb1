/*
 * Rebuilds the view model's downloadedFiles list from the regular files directly inside one fixed
 * folder under external storage's Download directory, then posts true to loadedLiveData so
 * observers know the list is ready. Subfolders are not walked, and the ready signal is posted even
 * when the folder is missing or empty.
 */
package com.zalveren.alneria.module.download

import android.os.Environment
import com.zalveren.alneria.data.bean.LocalDownloadFileBean
import com.zalveren.alneria.util.FileSizeFormatter
import com.zalveren.alneria.util.TimeFormatter
import java.io.File

class LoadLocalFilesCoroutine(private val model: MyDownloadViewModel) {

     fun load() {
        // Clearing first means a missing folder leaves the list empty instead of keeping entries
        // from an earlier load.
        model.downloadedFiles.clear()
        val path = "${Environment.getExternalStorageDirectory()}/Download" + "/AhzyDisk1"
        val directory = File(path)

        if (directory.exists() && directory.isDirectory) {
            val files: Array<File>? = try {
                directory.listFiles()
            } catch (e: NullPointerException) {
                e.printStackTrace()
                null
            }
            files?.forEach { file ->
                if (file.isFile) {
                    val size = FileSizeFormatter.formatSize (
                        FileSizeFormatter.formatSize(file.length().toString())
                    )
                    val itemBean = LocalDownloadFileBean(
                        sizeMb = size,
                        createTime= TimeFormatter.getDetailTimeToBar(file.lastModified()),
                        name=file.name,
                        filePath = file.path
                        )
                    model.downloadedFiles.add(itemBean)
                }
            }
        }
        model.loadedLiveData.postValue(true)
    }
}
