package picker

import android.app.Activity
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

class PickerHost(activity: Activity?) {
    private val activityReference = WeakReference(activity)
    val fragmentReference: WeakReference<Fragment>? = null

    val activity: Activity?
        get() = activityReference.get()
}
