// Stands in for the reward video ad: the ad "shows" and its reward callback runs at once.
package com.welsalia.common.topon

import android.app.Activity

class RewardAdHelper(private val activity: Activity) {
    fun show(onReward: () -> Unit) {
        onReward()
    }
}
