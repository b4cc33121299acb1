/*
 * Handles an option click in a file's bottom sheet for two hosts. The private type comes from the
 * public constructors: 0 for HomePageFragment, 1 for SearchResultActivity. Type 0 closes the more
 * dialog and opens MoveCopyFileActivity, passing a kind chosen from the file name. Other types
 * first check the file path. They then either prepare the download directly when AdUtil reports
 * ad-free, or show a rewarded ad.
 */
package com.zalveren.alneria.module.home_page

import android.text.TextUtils
import android.view.View
import com.welsalia.common.util.AdUtil
import com.zalveren.alneria.data.bean.HomeFileListBean
import com.zalveren.alneria.module.operate.MoveCopyFileActivity
import com.alneria.module.search.DelayedDownloadAction
import com.alneria.module.search.SearchResultActivity
import com.alneria.module.search.DownloadProgressDialogConfigurer
import com.rainy.dialog.buttom.CommonBottomDialog
import toast.ToastHelper

/**
 * The primary constructor is private, so type always matches the owner's class. The casts in
 * onClick rely on that pairing.
 */
class FileOptionClickListener private constructor(
    var fileBean: HomeFileListBean,
    private var owner: Any,
    var dialog: CommonBottomDialog<*>,
    private var type: Int
) : View.OnClickListener{
    constructor(
        fileBean: HomeFileListBean,
        fragment: HomePageFragment,
        dialog: CommonBottomDialog<*>
    ):this(fileBean,fragment,dialog,0)
    constructor(
        fileBean: HomeFileListBean,
        activity: SearchResultActivity,
        dialog: CommonBottomDialog<*>
    ):this(fileBean,activity,dialog,1)
    override fun onClick(it:View) {
        when(type){
            0->{
                val fragment=owner as HomePageFragment
                fragment.moreDialog?.run { this.dismiss() }
                // A file-like name is the whole name as non-blank text, a dot, then non-blank text:
                // "a.txt" moves as kind 1, "my file.txt" and "folder" as kind 2.
                if (java.util.regex.Pattern.matches(
                        "[^\\s]+\\.[^\\s]+",
                        fileBean.name
                    )
                ) {
                    // The file id must be non-null, because !! throws. The third argument is 1
                    // here and 2 in the else branch. The bottom dialog is passed as the last
                    // argument.
                    MoveCopyFileActivity.start(
                        fileBean.id!!,
                        1,
                       1,dialog
                    )
                } else MoveCopyFileActivity.start(fileBean.id!!, 1, 2, dialog)
                }
            else->{val result=owner as SearchResultActivity
                // TextUtils.isEmpty treats null and "" alike. Either one ends the click here with
                // a toast on the bottom dialog, and the more dialog stays open.
                if(TextUtils.isEmpty(fileBean.filePath)){
                    ToastHelper.show(dialog,
                        "文件不存在"
                    )
                    return
                }
                // Only the ad-free path dismisses the more dialog. In the ad path it stays open
                // while the rewarded ad is shown.
                if (AdUtil.isAdFree()) {
                    result.moreDialog?.dismiss()
                    // The progress dialog is built and shown before the download is prepared, and
                    // it replaces whatever currentDialog held.
                    result.currentDialog =com.rainy.dialog.DialogFactory.create(DownloadProgressDialogConfigurer(result))
                    result.currentDialog?.show(result)
                    // currentFile is set before prepareDownload() runs.
                    result.currentFile =fileBean
                    result.viewModel.prepareDownload()
                } else {
                    // Passes the file along, so the download can start from the given action.
                    result.showRewardAd(
                        "reward_ad_common",
                        DelayedDownloadAction(fileBean,result)
                    )}

            }
        }
    }

}
