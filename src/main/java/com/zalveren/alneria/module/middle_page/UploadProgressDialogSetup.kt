/*
 * Runs when the upload progress dialog is bound. It hands the dialog's progress bar and percent
 * text view to the fragment, then resets the bar to a 0–100 range at 0.
 */
package com.zalveren.alneria.module.middle_page

import android.app.Dialog
import com.zalveren.alneria.databinding.DialogUploadFileProgerssBinding

class UploadProgressDialogSetup(private val fragment: MiddlePageFragment) : Function2<DialogUploadFileProgerssBinding, Dialog?, Unit> {
    override fun invoke(binding: DialogUploadFileProgerssBinding, dialog: Dialog?) {
        fragment.uploadProgressBar = binding.progressBar
        fragment.uploadPercentText = binding.tvProgrssDialog
        // Both fields were assigned just above, so the non-null assertions cannot fail here.
        fragment.uploadProgressBar!!.max = 100
        fragment.uploadProgressBar!!.progress = 0
    }
}
