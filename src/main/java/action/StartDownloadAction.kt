/*
 * Starts a home-page download: it closes the more-options dialog, shows a download progress dialog
 * and stores it on the fragment, records the chosen file as selectedFile, and then asks the
 * fragment's view model to prepare the download.
 */
package action

import com.rainy.dialog.DialogFactory
import com.zalveren.alneria.data.bean.HomeFileListBean
import com.zalveren.alneria.module.home_page.DownloadProgressDialogConfigurer
import com.zalveren.alneria.module.home_page.HomePageFragment

class StartDownloadAction(kind: Int, private val fragment: HomePageFragment, private val fileBean: HomeFileListBean) : Runnable {
    override fun run() {
        fragment.moreDialog?.dismiss()
        val dialog = DialogFactory.create(DownloadProgressDialogConfigurer(fragment))
        fragment.downloadDialog = dialog
        dialog.show(fragment)
        fragment.selectedFile = fileBean
        fragment.viewModel.prepareDownload()
    }
}
