/*
 * Begins a download from the search results. It closes the more menu, shows the progress dialog,
 * records the file and requests a download token.
 */
package com.alneria.module.search

import com.zalveren.alneria.data.bean.HomeFileListBean
import com.rainy.dialog.DialogFactory

class StartDownloadAction(
    private val fileBean: HomeFileListBean,
    private val activity: SearchResultActivity
) : Runnable {

    override fun run() {
        activity.moreDialog?.dismiss()
        val dialog = DialogFactory.create(DownloadProgressDialogConfigurer(activity))
        // The dialog is kept on the activity so other code can reach it later.
        activity.currentDialog = dialog
        dialog.show(activity)
        // Must be set before the token arrives, because the activity's tokenReady observer reads
        // currentFile to build the object key.
        activity.currentFile = fileBean
        activity.viewModel.prepareDownload()
    }
}
