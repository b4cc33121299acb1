// Stands in for the ad switches and VIP state of the ad/billing service: ads on, user unpaid.
package com.welsalia.common.util

object AdUtil {
    private var paid = false
    var vipMode = false

    fun setPaid(value: Boolean) {
        paid = value
    }

    fun isVip() = paid

    fun isAdFree() = paid

    fun isAdHidden() = paid

    fun isAdEnabled() = true

    fun isAdPlaceEnabled(placementId: String) = true

    fun isVipMode() = vipMode

    fun isSecureEnabled() = false
}
