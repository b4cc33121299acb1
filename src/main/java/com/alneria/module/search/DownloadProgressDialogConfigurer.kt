/*
 * Sets up the download progress dialog for search results. It hands the dialog's progress bar and
 * percentage text to the activity, whose progress observer then updates them.
 */
package com.alneria.module.search

import com.rainy.dialog.CommonBindDialog
import com.zalveren.alneria.R
import com.zalveren.alneria.databinding.DialogUploadFileProgerssBinding

class DownloadProgressDialogConfigurer(
    private val activity: SearchResultActivity
) : (CommonBindDialog<DialogUploadFileProgerssBinding>) -> Unit {
    override fun invoke(dialog: CommonBindDialog<DialogUploadFileProgerssBinding>) {
        dialog.layoutId = R.layout.dialog_upload_file_progerss
        dialog.cornerRadius = 20f
        // A touch outside cannot close the dialog. The activity dismisses it when the download
        // completes or fails.
        dialog.setOutsideCancelable(false)
        dialog.bindAction = { binding, _ ->
            binding.tvTitle.text = "下载中..."
            binding.progressBar.max = 100
            binding.progressBar.progress = 1
            activity.progressBar = binding.progressBar
            activity.progressText = binding.tvProgrssDialog
        }
    }
}
