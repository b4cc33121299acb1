/*
 * Result of doCheckUploadFile: an integer code and an optional message.
 */
package com.zalveren.alneria.data.bean

data class UploadFileRes(val code: Int, val message: String? = null)
