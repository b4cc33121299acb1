/*
 * Toast action posted by HomePageViewModel when an upload check request fails.
 */
package com.zalveren.alneria.module.home_page

import toast.ToastHelper

/**
 * 上传文件失败toast
 * */
object UploadFailureToast : Function0<Unit> {
    /**
     * A single shared object, since the toast needs no state.
     */
    override fun invoke() {
        ToastHelper.show("上传失败")
    }
}
