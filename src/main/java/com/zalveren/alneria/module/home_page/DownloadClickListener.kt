/*
 * Click handler for the download row of the home page's file action sheet. It checks the file path
 * first. With ad-free status it opens the progress dialog and asks the view model for a download
 * token at once. Otherwise it shows a reward ad whose DelayedDownloadAction starts the download
 * 800 ms after the callback.
 */
package com.zalveren.alneria.module.home_page

import android.text.TextUtils
import android.view.View
import com.welsalia.common.util.AdUtil
import com.zalveren.alneria.data.bean.HomeFileListBean
import com.rainy.dialog.DialogFactory
import com.rainy.dialog.buttom.CommonBottomDialog
import toast.ToastHelper

internal class DownloadClickListener(
    private val fileBean: HomeFileListBean,
    private val fragment: HomePageFragment,
    private val bottomDialog: CommonBottomDialog<*>
) : View.OnClickListener {
    override fun onClick(v: View) {
        // A null or empty path stops here, and the toast is attached to the bottom dialog.
        if (TextUtils.isEmpty(fileBean.filePath)) {
            ToastHelper.show(bottomDialog, "文件不存在")
        } else if (AdUtil.isAdFree()) {
            // Closes the file action sheet before the progress dialog replaces it.
            fragment.moreDialog?.dismiss()
            // DownloadProgressDialogConfigurer makes this dialog non-cancelable by outside tap and
            // by back press.
            val customDialog = DialogFactory.create(DownloadProgressDialogConfigurer(fragment))
            // Stored on the fragment so code outside this listener can dismiss it.
            fragment.downloadDialog = customDialog
            customDialog.show(fragment)
            // Assigned before prepareDownload so the file is already set when the request starts.
            fragment.selectedFile = fileBean
            fragment.viewModel.prepareDownload()
        } else {
            // Without ad-free status, the action runs only through the reward-ad callback.
            fragment.showRewardAd("reward_ad_common", DelayedDownloadAction(fileBean, fragment))
        }
    }
}
