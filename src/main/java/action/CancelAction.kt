package action

import com.rainy.dialog.DialogFactory
import com.zalveren.alneria.data.bean.HomeFileListBean
import com.zalveren.alneria.module.home_page.ActivityDismissAction
import com.zalveren.alneria.module.home_page.HomePageFragment

class CancelAction(kind: Int, private val fragment: HomePageFragment, private val fileBean: HomeFileListBean) : Runnable {
    override fun run() {
        fragment.moreDialog?.dismiss()
        val dialog = DialogFactory.create(ActivityDismissAction(fragment))
        fragment.uploadProgressDialog = dialog
        dialog.show(fragment)
        fragment.selectedFile = fileBean
        fragment.viewModel.requestData()
    }
}
