/*
 * Lets an activity draw under a transparent status bar.
 */
package immersive

import android.app.Activity
import android.graphics.Color
import android.view.View

object ImmersiveHelper {
    @Suppress("DEPRECATION")
    fun setup(activity: Activity) {
        activity.window.statusBarColor = Color.TRANSPARENT
        activity.window.navigationBarColor = Color.WHITE
        activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}
