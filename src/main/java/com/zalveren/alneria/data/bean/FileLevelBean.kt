/*
 * Pairs a name with a parent folder id; both are required.
 */
package com.zalveren.alneria.data.bean

data class FileLevelBean(val name: String, val parentFolderId: String)
