/*
 * Handles a download click for the collect list or, through the second constructor, removes one
 * item from the disk file list. The collect branch checks the file path, then either opens the
 * download dialog and asks the view model to prepare, or shows a rewarded ad first. The disk
 * branch closes the current dialog and sends a remove request whose sort fields come from the
 * screen's sort choice, then attaches success and error handlers to the job.
 */
package com.zalveren.alneria.module.collect

import android.text.TextUtils
import android.view.View
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.coroutine.CoroutineJob
import com.welsalia.common.util.AdUtil
import com.zalveren.alneria.data.bean.HomeFileListBean
import com.zalveren.alneria.module.base.MYBaseActivity
import com.zalveren.alneria.module.filelist.DiskFileListActivity
import com.zalveren.alneria.module.filelist.RemoveFileSuccessHandler
import com.zalveren.alneria.module.filelist.RemoveFileErrorLogger
import com.zalveren.alneria.module.filelist.RemoveFileRequest
import com.rainy.dialog.CommonBindDialog
import com.rainy.dialog.DialogFactory
import com.rainy.dialog.buttom.CommonBottomDialog
import kotlin.jvm.internal.Ref
import toast.ToastHelper

/**
 * kind decides how dialogOrRef and host are cast in onClick, so a kind paired with the wrong types
 * throws ClassCastException.
 */
class CollectDownloadClickListener private constructor(
    private val kind: Int,
    private val bean: HomeFileListBean,
    private val dialogOrRef: Any,
    private val host: MYBaseActivity
) : View.OnClickListener {

    constructor(bean: HomeFileListBean, activity: CollectFileListActivity, dialog: CommonBottomDialog<*>) : this(0, bean, dialog, activity)

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val dialog = dialogOrRef as CommonBottomDialog<*>
                val activity = host as CollectFileListActivity
                // A null or empty path stops here, with the toast shown over the bottom dialog.
                if (TextUtils.isEmpty(bean.filePath)) {
                    ToastHelper.show(dialog, "文件不存在")
                } else {
                    if (AdUtil.isAdFree()) {
                        activity.moreDialog?.dismiss()
                        // prepareDownload runs last, after the new dialog and the chosen bean are
                        // stored on the activity.
                        val downloadDialog = DialogFactory.create(CollectDownloadDialogInit(activity))
                        activity.downloadDialog = downloadDialog
                        downloadDialog.show(activity)
                        activity.downloadFileBean = bean
                        activity.viewModel.prepareDownload()
                    } else {
                        // Without ad-free status the download waits for the rewarded ad, whose
                        // callback carries the same bean and activity.
                        activity.showRewardAd("reward_ad_common", CollectRewardAdCallback(bean, activity))
                    }
                }
            }
            else -> {
                val ref = dialogOrRef as Ref.ObjectRef<*>
                val activity = host as DiskFileListActivity
                // element may be null, and then no dialog is dismissed.
                val currentDialog = ref.element as CommonBindDialog<*>?
                currentDialog?.dismiss()
                val fileIds = ArrayList<String>()
                fileIds.add(bean.id!!)
                val viewModel = activity.viewModel
                val userId = activity.userId
                val screenType = activity.screenType
                // only the order picked by the screen type is sent; the others stay empty
                var nameSort = ""
                var timeSort = ""
                var sizeSort = ""
                // Example: "Z-A" sends nameSort "desc" with empty time and size fields, and an
                // unlisted value leaves all three empty.
                when (screenType) {
                    "A-Z" -> nameSort = "asc"
                    "Z-A" -> nameSort = "desc"
                    "最大" -> sizeSort = "asc"
                    "最小" -> sizeSort = "desc"
                    "更新" -> timeSort = "asc"
                    "更早" -> timeSort = "desc"
                }
                val job = BaseViewModel.execute(
                    viewModel,
                    RemoveFileRequest(viewModel, userId, fileIds, nameSort, timeSort, sizeSort)
                )
                CoroutineJob.onSuccess(job, RemoveFileSuccessHandler(viewModel))
                CoroutineJob.onError(job, RemoveFileErrorLogger())
            }
        }
    }

    constructor(bean: HomeFileListBean, activity: DiskFileListActivity, ref: Ref.ObjectRef<*>) : this(1, bean, ref, activity)
}
