/*
 * Serves the download entry of the file sheet for two hosts, chosen by which public constructor
 * built it. The private constructor stores a kind tag (0 for the middle page, 1 for search
 * results) with untyped references, and onClick casts them back according to that tag. On the
 * middle page, a file with a path either goes through a reward ad or opens the download dialog at
 * once. On search results, the click closes the sheet and starts MoveCopyFileActivity.
 */
package com.zalveren.alneria.module.middle_page

import android.text.TextUtils
import android.view.View
import com.welsalia.common.util.AdUtil
import com.zalveren.alneria.data.bean.HomeFileListBean
import com.zalveren.alneria.module.operate.MoveCopyFileActivity
import com.alneria.module.search.SearchResultActivity
import com.rainy.dialog.DialogFactory
import com.rainy.dialog.buttom.CommonBottomDialog
import toast.ToastHelper
import java.util.regex.Pattern

/**
 * 文件"更多操作"面板中"下载"按钮的点击监听器，同时用于中间页面与搜索结果页。
 */
class FileDownloadClickListener private constructor(
    private val kind: Int,
    private val bean: Any,
    private val dialog: Any,
    private val target: Any,
) : View.OnClickListener {

    /** 中间页面内使用 */
    constructor(
        bean: HomeFileListBean,
        dialog: CommonBottomDialog<*>,
        fragment: MiddlePageFragment,
    ) : this(0, bean, dialog, fragment)

    /** 搜索结果页使用 */
    constructor(
        bean: HomeFileListBean,
        activity: SearchResultActivity,
        dialog: CommonBottomDialog<*>,
    ) : this(1, bean, dialog, activity)

    override fun onClick(view: View?) {
        // Only the two public constructors set kind, so any value other than 0 reaches the else
        // branch, and the casts in each branch rely on the argument slots that its constructor
        // fills.
        when (kind) {
            0 -> {
                val fileBean = bean as HomeFileListBean
                val bottomDialog = dialog as CommonBottomDialog<*>
                val fragment = target as MiddlePageFragment

                // TextUtils.isEmpty treats a null path the same as an empty one, so both end here
                // with no ad and no dialog.
                if (TextUtils.isEmpty(fileBean.filePath)) {
                    /// 文件不存在
                    ToastHelper.show(bottomDialog, "文件不存在")
                } else {
                    // When the reward ad cannot be skipped, the download dialog is not opened
                    // here. DelayedDownloadAction opens it 800 ms after the callback
                    // instead.
                    if (!AdUtil.isAdFree()) {
                        // 激励广告回调后延迟 800ms 再执行后续操作
                        val delayedDownload = DelayedDownloadAction(fileBean, fragment)
                        fragment.showRewardAd("reward_ad_common", delayedDownload)
                    } else {
                        // 关闭之前的 bottomDialog
                        fragment.moreDialog?.dismiss()
                        // 显示下载弹窗
                        val downloadDialog = DialogFactory.create(DownloadDialogSetup(fragment))
                        // The dialog is kept on the fragment so it can still be reached after this
                        // listener returns.
                        fragment.downloadDialog = downloadDialog
                        downloadDialog.show(fragment)
                        // 记录下当前选中的文件并触发请求
                        fragment.selectedFile = fileBean
                        // selectedFile is assigned before prepareDownload is called, so the chosen
                        // file is already recorded on the fragment when the request starts.
                        fragment.viewModel.prepareDownload()
                    }
                }
            }

            else -> {
                val activity = target as SearchResultActivity
                val fileBean = bean as HomeFileListBean
                val bottomDialog = dialog as CommonBottomDialog<*>
                activity.moreDialog?.dismiss()
                // 名称带后缀（如 xxx.pdf）时按文件（1）跳转，否则按 2 跳转
                if (Pattern.matches("[^\\s]+\\.[^\\s]+", fileBean.name)) {
                    // requireNotNull throws IllegalArgumentException when id is null, so such a
                    // bean ends the click with an exception.
                    MoveCopyFileActivity.Launcher.start(requireNotNull(fileBean.id), 1, 1, bottomDialog)
                } else MoveCopyFileActivity.Launcher.start(requireNotNull(fileBean.id), 1, 2, bottomDialog)
            }
        }
    }
}
