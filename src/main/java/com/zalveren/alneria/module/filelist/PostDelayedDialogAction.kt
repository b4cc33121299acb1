/*
 * Schedules the download dialog to open 800 ms later, packaged as a no-argument callback.
 */
package com.zalveren.alneria.module.filelist

import android.os.Handler
import com.zalveren.alneria.data.bean.HomeFileListBean

class PostDelayedDialogAction(
    private val fileBean: HomeFileListBean,
    private val activity: DiskFileListActivity
) : Function0<Unit> {

    override fun invoke() {
        // The no-argument Handler binds to the calling thread's Looper, so this must be invoked on
        // a thread that has one.
        Handler().postDelayed(DelayedDialogRunnable(fileBean, activity), 800L)
    }

}
