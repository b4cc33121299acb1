/*
 * Another name for HomeFileListBean, so scan lists share its type and fields.
 */
package com.zalveren.alneria.data.bean

typealias ScanFileBean = HomeFileListBean
