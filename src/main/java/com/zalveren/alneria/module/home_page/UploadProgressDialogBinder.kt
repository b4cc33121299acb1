/*
 * On bind, gives the fragment the upload dialog's progress bar and percent text, so fragment code
 * can update them while the dialog is open.
 */
package com.zalveren.alneria.module.home_page

import android.app.Dialog
import com.zalveren.alneria.databinding.DialogUploadFileProgerssBinding

class UploadProgressDialogBinder(
    private val fragment: HomePageFragment
): Function2<DialogUploadFileProgerssBinding, Dialog,Unit>{
    override fun invoke(binding: DialogUploadFileProgerssBinding, dialog: Dialog) {
        fragment.apply {
            uploadProgressBar = binding.progressBar
            uploadPercentText = binding.tvProgrssDialog
            // A max of 100 makes progress a percentage, starting at 0 for each bound dialog.
            uploadProgressBar!!.max = 100
            uploadProgressBar!!.progress = 0
        }
    }
}
