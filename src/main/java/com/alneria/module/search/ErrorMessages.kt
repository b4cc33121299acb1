/*
 * Holds the download failure text that the download code shows in a toast.
 */
package com.alneria.module.search

object ErrorMessages {
    const val downloadFailed = "下载失败"
}
