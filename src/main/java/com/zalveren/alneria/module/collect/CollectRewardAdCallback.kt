/*
 * After a rewarded ad, schedules download task kind 1 for the item 800 ms later on the calling
 * thread's looper.
 */
package com.zalveren.alneria.module.collect

import android.os.Handler
import com.zalveren.alneria.data.bean.HomeFileListBean

class CollectRewardAdCallback(private val fileBean: HomeFileListBean, private val activity: CollectFileListActivity) : () -> Unit {
    override fun invoke() {
        val handler = Handler()
        handler.postDelayed(tasks.CollectDownloadTask(1, activity, fileBean), 800L)
    }
}
