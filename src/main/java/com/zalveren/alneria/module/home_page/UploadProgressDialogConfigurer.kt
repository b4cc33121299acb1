/*
 * Sets up the upload progress dialog: its layout, a corner radius of 20, no dismissal by outside
 * touch or back press, and a binder that hands its progress views to the fragment.
 */
package com.zalveren.alneria.module.home_page

import com.zalveren.alneria.R
import com.zalveren.alneria.databinding.DialogUploadFileProgerssBinding
import com.rainy.dialog.CommonBindDialog

class UploadProgressDialogConfigurer(
        private val fragment: HomePageFragment
) : Function1<CommonBindDialog<DialogUploadFileProgerssBinding>, Unit>{
    override fun invoke(dialog: CommonBindDialog<DialogUploadFileProgerssBinding>) {
        dialog.run {
            this.layoutId = R.layout.dialog_upload_file_progerss
            this.cornerRadius = 20f
            this.setOutsideCancelable(false)
            this.setBackCancelable(false)
            this.bindAction= UploadProgressDialogBinder(fragment)
        }
    }
}
