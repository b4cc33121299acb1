/*
 * Holds an activity weakly for media picking and offers a one-item picker launch from a fragment.
 */
package picker

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.ui.MatisseActivity
import engine.ImageEngine
import selection.MatisseConfig
import java.lang.ref.WeakReference

class PickerHost(activity: Activity?) {
    /**
     * Weak, so this holder does not keep a finished activity alive; the activity getter returns
     * null once it is collected.
     */
    private val activityReference = WeakReference(activity)
    val fragmentReference: WeakReference<Fragment>? = null

    val activity: Activity?
        get() = activityReference.get()

    companion object {
        // Writes into the shared MatisseConfig instance, so every value set here stays for later
        // users of that holder; the result then reaches the fragment's onActivityResult under
        // requestCode.
        fun pickOne(fragment: Fragment, mimeTypes: Set<MimeType>, requestCode: Int) {
            MatisseConfig.Holder.instance.apply {
                mimeTypeSet = mimeTypes
                countable = true
                maxSelectable = 1
                capture = false
                imageEngine = ImageEngine()
            }
            fragment.startActivityForResult(Intent(fragment.requireActivity(), MatisseActivity::class.java), requestCode)
        }
    }
}
