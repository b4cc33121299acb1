package com.zalveren.alneria.module.middle_page

import util.showToast

/**
 * This is a stateless singleton, so one instance serves every failed download.
 */
internal object DownloadFailedAction : () -> Unit {

    override fun invoke() {

        showToast("下载失败")

    }

}
