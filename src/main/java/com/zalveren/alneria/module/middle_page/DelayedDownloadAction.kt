/*
 * Reward-ad callback for the middle page download. After 800 ms it opens the fragment's download
 * dialog, passing 0 when isFolder is "0" and 1 otherwise.
 */
package com.zalveren.alneria.module.middle_page

import android.os.Handler
import com.zalveren.alneria.data.bean.HomeFileListBean

/**
 * 激励广告回调后延迟 800ms 再执行的操作。
 */
class DelayedDownloadAction(
    private val fileBean: HomeFileListBean,
    private val fragment: MiddlePageFragment,
) : () -> Unit {

    override fun invoke() {
        // Handler() binds to the calling thread's Looper, so invoke must run on a thread that has
        // one, such as the main thread.
        Handler().postDelayed({
            // isFolder is read when the delayed block runs, not when invoke is called.
            val type = fileBean.isFolder
            // Any isFolder value other than "0" opens the download dialog with 1.
            if (type == "0") {
                fragment.openDownloadDialog(fileBean, 0)
            } else {
                fragment.openDownloadDialog(fileBean, 1)
            }
        }, 800L)
    }
}
