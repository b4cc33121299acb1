package com.zalveren.alneria.module.middle_page

import com.zalveren.alneria.data.bean.FileLevelBean
import com.zalveren.alneria.data.bean.HomeFileListBean
import toast.ToastHelper

internal class OpenFolderAction(

    private val bean: HomeFileListBean,

    private val fragment: MiddlePageFragment,

    ) : () -> Unit {

    override fun invoke() {

        // A folder moves the view one level down by updating the parent id, the path and the
        // breadcrumb list. Any other entry only records the scan.
        if (bean.isFolder == "1") {

            fragment.parentFolderId = bean.id.toString()

            fragment.currentFilePath = bean.filePath.toString()

            fragment.viewModel.getFolderFiles(fragment.parentFolderId, fragment.sortType)

            val element = FileLevelBean(bean.name.toString(), fragment.parentFolderId)

            // This throws if the level list was never set.
            fragment.fileLevels!!.add(element)

            fragment.levelAdapter?.notifyDataSetChanged()

        } else {

            fragment.viewModel.recordFileScan(fragment.userId, bean.id.toString())

            ToastHelper.show(fragment, "已经是最末级文件")

        }

    }

}
