/*
 * Shows a fixed toast when an upload fails.
 */
package com.zalveren.alneria.module.middle_page

import toast.ToastHelper

object UploadFailureToast : () -> Unit {
    override fun invoke() {
        ToastHelper.show("上传失败")
    }
}
