/*
 * Stateless singleton callback that shows one fixed toast message each time it is invoked.
 */
package com.zalveren.alneria.module.home_page

import toast.ToastHelper

internal object DownloadFailureToast : Function0<Unit> {

    override fun invoke() {
        ToastHelper.show("下载失败")
    }
}
