/*
 * Runs after a delay to swap the bottom menu for a download progress dialog, record the chosen
 * file, then ask the view model to prepare the download.
 */
package com.zalveren.alneria.module.filelist

import com.zalveren.alneria.data.bean.HomeFileListBean
import com.rainy.dialog.DialogFactory

class DelayedDialogRunnable(
    private val fileBean: HomeFileListBean,
    private val activity: DiskFileListActivity
) : Runnable {

    override fun run() {
        // 先关闭底部菜单
        activity.moreDialog?.dismiss()

        // 再打开下载进度弹窗
        activity.downloadDialog = DialogFactory.create(DownloadDialogInit(activity))
        // The non-null assertion holds because the dialog was assigned on the line above.
        activity.downloadDialog!!.show(activity)
        activity.selectedFile = fileBean
        activity.viewModel.prepareDownload()
    }

}
