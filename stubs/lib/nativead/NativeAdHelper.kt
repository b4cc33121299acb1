// Stands in for the native ad loader: the ad "shows" as a plain label in the given container.
package nativead

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

class NativeAdHelper(private val activity: Activity) {
    fun showNativeAd(placementId: String, container: ViewGroup) {
        container.removeAllViews()
        container.addView(TextView(activity).apply { text = "广告" })
        container.visibility = View.VISIBLE
    }
}
