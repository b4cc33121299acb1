/*
 * Configurer for the middle page download dialog. It sets the layout and corners and turns off
 * cancel by outside tap and back press. On bind it sets the title and gives the fragment the
 * progress bar and percent text, with the bar starting at 0 of 100.
 */
package com.zalveren.alneria.module.middle_page

import com.zalveren.alneria.R
import com.zalveren.alneria.databinding.DialogUploadFileProgerssBinding
import com.rainy.dialog.CommonBindDialog

/**
 * Configures the download progress dialog and hands its progress views to the fragment.
 */
class DownloadDialogSetup(private val fragment: MiddlePageFragment) : (CommonBindDialog<DialogUploadFileProgerssBinding>) -> Unit {
    override fun invoke(dialog: CommonBindDialog<DialogUploadFileProgerssBinding>) {
        dialog.layoutId = R.layout.dialog_upload_file_progerss
        dialog.cornerRadius = 20f
        dialog.setOutsideCancelable(false)
        dialog.setBackCancelable(false)
        // The fragment keeps these views after bind, so later progress updates can reach them.
        dialog.bindAction = { binding, _ ->
            binding.tvTitle.text = "下载中..."
            fragment.downloadProgressBar = binding.progressBar
            fragment.downloadPercentText = binding.tvProgrssDialog
            binding.progressBar.max = 100
            binding.progressBar.progress = 0
        }
    }
}
