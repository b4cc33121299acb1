/*
 * For an item in MoveCopyFileActivity, a folder becomes the current folder, its contents are
 * requested with the activity's sort type, and a level is pushed onto folderStack. Any other item
 * only shows a toast.
 */
package com.zalveren.alneria.module.operate

import com.zalveren.alneria.data.bean.FileLevelBean
import com.zalveren.alneria.data.bean.HomeFileListBean

import toast.ToastHelper

class OpenFolderAction(
    private val activity: MoveCopyFileActivity
) : Function1<HomeFileListBean, Unit> {

    override fun invoke(data: HomeFileListBean) {
        if (data.isFolder == "1") {
            activity.currentFolderId = "${data.id}"
            activity.viewModel.fetchSortedFiles(activity.currentFolderId, activity.sortType)
            val folderLevel = FileLevelBean("${data.name}", activity.currentFolderId)
            activity.folderStack!!.add(folderLevel)
            activity.adapter?.notifyDataSetChanged()
        } else {
            ToastHelper.show(activity, "已经是最末级文件")
        }
    }
}
