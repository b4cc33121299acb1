// Stands in for the interstitial ad: the ad "shows" and its after-ad callback runs at once.
package com.welsalia.common.topon

import android.app.Activity

class InterstitialAdHelper(
    private val activity: Activity,
    private val placementId: String,
    private val onLoaded: (() -> Unit)?,
    private val onFailed: (() -> Unit)?
) {
    fun show(afterAd: () -> Unit, preload: Boolean, interval: Int?) {
        afterAd()
    }
}
