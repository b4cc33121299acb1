/*
 * Closes the activity's moreDialog and shows a download dialog, which it also stores on the
 * activity. It then records the chosen file and asks the view model to prepare the download. The
 * file is set before prepareDownload runs.
 */
package tasks

import com.rainy.dialog.DialogFactory
import com.zalveren.alneria.data.bean.HomeFileListBean
import com.zalveren.alneria.module.collect.CollectDownloadDialogInit
import com.zalveren.alneria.module.collect.CollectFileListActivity

class CollectDownloadTask(kind: Int, private val activity: CollectFileListActivity, private val fileBean: HomeFileListBean) : Runnable {
    override fun run() {
        activity.moreDialog?.dismiss()
        val dialog = DialogFactory.create(CollectDownloadDialogInit(activity))
        activity.downloadDialog = dialog
        dialog.show(activity)
        activity.downloadFileBean = fileBean
        activity.viewModel.prepareDownload()
    }
}
