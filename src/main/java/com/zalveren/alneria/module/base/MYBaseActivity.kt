/*
 * Activity base whose showRewardAd creates a RewardAdHelper for this activity and passes onReward
 * to its show call.
 */
package com.zalveren.alneria.module.base

import androidx.appcompat.app.AppCompatActivity
import com.welsalia.common.topon.RewardAdHelper

abstract class MYBaseActivity : AppCompatActivity() {
    fun showRewardAd(placementId: String, onReward: () -> Unit) {
        RewardAdHelper(this).show(onReward)
    }
}
