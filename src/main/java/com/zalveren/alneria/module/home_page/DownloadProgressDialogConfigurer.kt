/*
 * Configures the home page download progress dialog. It sets the layout and rounded corners, turns
 * off cancel by outside tap and back press, and sets a bind action that passes the binding and
 * dialog to DownloadProgressDialogBinder.
 */
package com.zalveren.alneria.module.home_page

import android.app.Dialog
import com.zalveren.alneria.R
import com.zalveren.alneria.databinding.DialogUploadFileProgerssBinding
import com.rainy.dialog.CommonBindDialog

/**
 * Configures the download progress dialog; it stays open until the download ends.
 */
class DownloadProgressDialogConfigurer(
    private val fragment: HomePageFragment
) : (CommonBindDialog<DialogUploadFileProgerssBinding>) -> Unit {
    override fun invoke(dialog: CommonBindDialog<DialogUploadFileProgerssBinding>) {
        dialog.layoutId = R.layout.dialog_upload_file_progerss
        dialog.cornerRadius = 20f
        dialog.setOutsideCancelable(false)
        dialog.setBackCancelable(false)
        // A new binder is created for each bind, using the fragment captured here.
        dialog.bindAction = { binding: DialogUploadFileProgerssBinding, d: Dialog -> DownloadProgressDialogBinder(fragment)(binding, d) }
    }
}
