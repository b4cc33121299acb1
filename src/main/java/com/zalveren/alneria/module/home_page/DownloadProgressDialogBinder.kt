/*
 * Fills the shared progress-dialog layout for a download: it sets the title and stores the
 * progress bar and percent label on the fragment.
 */
package com.zalveren.alneria.module.home_page

import android.app.Dialog
import android.widget.ProgressBar
import com.zalveren.alneria.databinding.DialogUploadFileProgerssBinding

class DownloadProgressDialogBinder(
    private val fragment: HomePageFragment
) {
    operator fun invoke(binding: DialogUploadFileProgerssBinding, dialog: Dialog?) {
        binding.tvTitle.setText("下载中...")
        val progressBar: ProgressBar = binding.progressBar
        fragment.downloadProgressBar = progressBar
        fragment.downloadPercentText = binding.tvProgrssDialog
        // With a max of 100, the progress of 1 set next fills one hundredth of the bar.
        progressBar.setMax(100)
        fragment.downloadProgressBar!!.setProgress(1)
    }
}
