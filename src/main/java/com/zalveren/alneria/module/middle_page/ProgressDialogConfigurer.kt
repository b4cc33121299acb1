/*
 * Configures the upload progress dialog with its layout and a 20f corner radius, and blocks
 * dismissal by outside touches. It then installs UploadProgressDialogSetup as the bind action, so
 * the fragment receives the dialog's progress views.
 */
package com.zalveren.alneria.module.middle_page

import com.zalveren.alneria.R
import com.rainy.dialog.CommonBindDialog
import com.zalveren.alneria.databinding.DialogUploadFileProgerssBinding

class ProgressDialogConfigurer(private val fragment: MiddlePageFragment) : Function1<CommonBindDialog<DialogUploadFileProgerssBinding>, Unit> {
    override fun invoke(dialog: CommonBindDialog<DialogUploadFileProgerssBinding>) {
        dialog.run {
            layoutId = R.layout.dialog_upload_file_progerss
            cornerRadius = 20f
            setOutsideCancelable(false)
            bindAction = UploadProgressDialogSetup(fragment)
        }
    }
}
