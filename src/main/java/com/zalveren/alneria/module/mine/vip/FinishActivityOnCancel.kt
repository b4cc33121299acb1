/*
 * When invoked, closes the fragment's host activity with RESULT_CANCELED if it is attached and not
 * already finishing; otherwise it only logs a warning.
 */
package com.zalveren.alneria.module.mine.vip

import android.app.Activity
import logging.LogHelper

class FinishActivityOnCancel(private val fragment: VipFragment) : () -> Unit {

    override fun invoke() {
        val activity = fragment.activity
        if (activity != null && !activity.isFinishing) {
            activity.setResult(Activity.RESULT_CANCELED)
            activity.finish()
        } else {
            LogHelper.warn("IntentUtils activity is null or is finishing")
        }
    }
}
