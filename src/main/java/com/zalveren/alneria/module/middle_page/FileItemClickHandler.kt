/*
 * Handles a tap on a file list item once ClickUtils.isValidClick accepts the view. For ad-free
 * users, a non-folder records a file scan and shows a toast. A folder becomes the fragment's
 * parentFolderId, its files are requested with the current sortType, a FileLevelBean is appended
 * to fileLevels, and levelAdapter is refreshed. Other users get an interstitial ad with an
 * OpenFolderAction for the bean.
 */
package com.zalveren.alneria.module.middle_page

import android.view.View
import click.ClickUtils
import com.welsalia.common.util.AdUtil
import com.zalveren.alneria.data.bean.FileLevelBean
import com.zalveren.alneria.data.bean.HomeFileListBean
import toast.ToastHelper

class FileItemClickHandler(
    private val fragment: MiddlePageFragment
) : (HomeFileListBean, View) -> Unit {
    override fun invoke(bean: HomeFileListBean, view: View) {
        if (ClickUtils.isValidClick(view)) {
            if (AdUtil.isAdFree()) {
                // isFolder is a string flag; any value other than "1", null included, is treated
                // as a file.
                if (bean.isFolder != "1") {
                    fragment.viewModel.recordFileScan(
                        fragment.userId,
                        "${bean.id}")
                    ToastHelper.show(fragment, "已经是最末级文件")
                    return
                }
                // 点击进入文件夹
                fragment.parentFolderId = "${bean.id}"

                fragment.viewModel.getFolderFiles(
                    fragment.parentFolderId,
                    fragment.sortType
                )
                // fileLevels must be non-null here or this throws.
                fragment
                    .fileLevels!!
                    .add(
                        FileLevelBean(
                            "${bean.name}",
                            fragment.parentFolderId
                        )
                    )
                fragment
                    .levelAdapter
                    ?.notifyDataSetChanged()
            } else {
                fragment.showInterstitialAd(
                    "inter_ad_common", OpenFolderAction(bean, fragment)
                )
            }
        }
    }
}
