/*
 * Shows the view, or applies the given hidden value such as GONE or INVISIBLE.
 */
package viewext

import android.view.View

object ViewVisibility {
    fun setVisible(view: View, visible: Boolean, hidden: Int) {
        view.visibility = if (visible) View.VISIBLE else hidden
    }
}
