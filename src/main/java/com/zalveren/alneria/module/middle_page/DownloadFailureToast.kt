/*
 * Toast action for a failed middle page download, shown through ToastHelper.show.
 */
package com.zalveren.alneria.module.middle_page

import toast.ToastHelper

/**
 * This is a stateless singleton, so one instance serves every failed download.
 */
internal object DownloadFailureToast : () -> Unit {

    override fun invoke() {

        ToastHelper.show("下载失败")

    }

}
