/*
 * Hides the loading indicator, then flattens a file-list response into the view model's fileList
 * and posts true to fileListLoaded. An entry with no id and no name contributes its appNetFiles
 * instead of itself. Entries are appended, so anything already in fileList stays.
 */
package com.zalveren.alneria.module.operate

import android.text.TextUtils
import com.zalveren.alneria.data.bean.HomeFileListBean
import com.zalveren.alneria.data.net.HttpOuterResult

class FileListResultHandler(
    private val model: MoveCopyFileViewModel,
) {
    suspend operator fun invoke(it: HttpOuterResult<ArrayList<HomeFileListBean>>?) {
        model.hideLoading()
        // A null result or any code other than 200 changes nothing in fileList and posts nothing.
        it?.let { result ->
            if (result.code == 200) {
                result.data!!.forEach { data ->
                    // An entry without id and name is a container whose files are listed directly
                    if (TextUtils.isEmpty(data.id) && TextUtils.isEmpty(data.name)) {
                        data.appNetFiles?.let { files ->
                            if (files.size > 0) {
                                model.fileList.addAll(files)
                            }
                        }
                    } else {
                        model.fileList.add(data)
                    }
                }
                model.fileListLoaded.postValue(true)
            }
        }
    }
}
