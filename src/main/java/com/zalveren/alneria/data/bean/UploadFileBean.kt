/*
 * Describes one file in doCheckUploadFile's body; all fields are required strings.
 */
package com.zalveren.alneria.data.bean

data class UploadFileBean(
    val uid: String,
    val fileName: String,
    val parentPath: String,
    val fileSize: String,
    val fileType: String,
    val fType: String,
)
