/*
 * Search body from getSearchFileList; content stays null when the reply has none.
 */
package com.zalveren.alneria.data.bean

data class FileListRes(val content: ArrayList<HomeFileListBean>? = null)
