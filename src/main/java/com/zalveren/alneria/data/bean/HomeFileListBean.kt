/*
 * File or folder entry used across the file lists, with nested entries in children and
 * appNetFiles; as a data class, its equals and hash include the isShow and isSelected flags.
 */
package com.zalveren.alneria.data.bean

data class HomeFileListBean(
    var id: String? = null,
    var name: String? = null,
    var filePath: String? = null,
    var isFolder: String? = null,
    var sizeMb: String? = null,
    var sizeKb: Long = 0,
    var createTime: String? = null,
    var fileUrlString: String? = null,
    var children: ArrayList<HomeFileListBean>? = null,
    var appNetFiles: ArrayList<HomeFileListBean>? = null,
    var isShow: Boolean = false,
    var isSelected: Boolean = false,
)
