package com.zalveren.alneria.module.home_page

import android.os.Handler
import com.zalveren.alneria.data.bean.HomeFileListBean
import action.CancelAction

internal class DelayedFileActionLambda(
    private val fileBean: HomeFileListBean,
    private val fragment: HomePageFragment
) : () -> Unit {
    override fun invoke() {
        // The no-argument Handler uses the calling thread's Looper, and CancelAction runs 800 ms
        // later.
        Handler().postDelayed(CancelAction(2, fragment, fileBean), 800L)
    }
}
