/*
 * When invoked, schedules a StartDownloadAction for a search result instead of starting the
 * download at once.
 */
package com.alneria.module.search

import android.os.Handler
import com.zalveren.alneria.data.bean.HomeFileListBean

class DelayedDownloadAction(
    private val fileBean: HomeFileListBean,
    private val activity: SearchResultActivity
) : Function0<Unit> {

    override fun invoke() {
        // The download starts 800 ms later. Handler() uses the calling thread's Looper, so this
        // must run on a looper thread.
        Handler().postDelayed(StartDownloadAction(fileBean, activity), 800L)
    }
}
