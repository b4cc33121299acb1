/*
 * A downloaded file record; filePath is its one required field, and the rest default to null.
 */
package com.zalveren.alneria.data.bean

data class LocalDownloadFileBean(
    val name: String? = null,
    val sizeMb: String? = null,
    val createTime: String? = null,
    val filePath: String,
    val fileUrlString: String? = null,
)
