/*
 * Click handler for the download row of a file's action sheet on the disk file list. It checks the
 * path first. It then either routes through a reward ad whose callback opens the dialog later, or
 * at once dismisses the action sheet, shows the progress dialog built by DownloadDialogInit,
 * records the file on the activity and requests the download token.
 */
package com.zalveren.alneria.module.filelist

import android.text.TextUtils
import android.view.View
import com.welsalia.common.util.AdUtil
import com.zalveren.alneria.data.bean.HomeFileListBean
import com.rainy.dialog.DialogFactory
import com.rainy.dialog.buttom.CommonBottomDialog
import toast.ToastHelper

/**
 * 下载按钮点击监听器
 */
class DownloadClickListener(
    private val fileBean: HomeFileListBean,
    private val activity: DiskFileListActivity,
    private val dialog: CommonBottomDialog<*>
) : View.OnClickListener {


    override fun onClick(v: View?) {

        // A null or empty filePath stops here with a toast, before any ad request or dialog.
        if (TextUtils.isEmpty(fileBean.filePath)) {
            ToastHelper.show(dialog, "文件不存在")

            return
        }

        // Without ad-free status, the download dialog is not shown here.
        // PostDelayedDialogAction opens it later, once requestRewardAd invokes that callback.
        if (!AdUtil.isAdFree()) {
            activity.showRewardAd("reward_ad_common", PostDelayedDialogAction(fileBean, activity))
        } else {

            // Same steps as DelayedDialogRunnable, run immediately instead of after a delay.
            activity.moreDialog?.dismiss()
            // DownloadDialogInit hands the dialog's progress bar and percent text to the activity
            // when the dialog binds.
            activity.downloadDialog = DialogFactory.create(DownloadDialogInit(activity))
            // The !! holds because downloadDialog was assigned on the line above.
            activity.downloadDialog!!.show(activity)
            activity.selectedFile = fileBean
            // 获取下载凭证
            activity.viewModel.prepareDownload()

        }

    }

}
