/*
 * Reward-ad callback for the home page download. When invoked, it schedules StartDownloadAction,
 * built with 2, the fragment and the file, to run 800 ms later.
 */
package com.zalveren.alneria.module.home_page

import android.os.Handler
import com.zalveren.alneria.data.bean.HomeFileListBean
import action.StartDownloadAction

internal class DelayedDownloadAction(
    private val fileBean: HomeFileListBean,
    private val fragment: HomePageFragment
) : () -> Unit {
    override fun invoke() {
        // The no-argument Handler uses the calling thread's Looper, and StartDownloadAction runs 800 ms
        // later.
        Handler().postDelayed(StartDownloadAction(2, fragment, fileBean), 800L)
    }
}
