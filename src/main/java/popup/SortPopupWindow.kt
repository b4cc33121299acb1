/*
 * Shows a focusable popup with a white background that lists six sort labels vertically; tapping
 * one closes the popup and passes that label's 1-based position to the listener.
 */
package popup

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

class SortPopupWindow(activity: Activity) : PopupWindow(
    LinearLayout(activity), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true
) {
    var sortListener: OnSortSelectListener? = null

    init {
        setBackgroundDrawable(ColorDrawable(Color.WHITE))
        val list = contentView as LinearLayout
        list.orientation = LinearLayout.VERTICAL
        listOf("A-Z", "Z-A", "更新", "更早", "最大", "最小").forEachIndexed { i, label ->
            list.addView(TextView(activity).apply {
                text = label
                setPadding(40, 24, 40, 24)
                setOnClickListener {
                    dismiss()
                    // Positions follow label order, so the first label reports 1 and the sixth
                    // reports 6; with no listener set, a tap only closes the popup.
                    sortListener?.onSelect(i + 1)
                }
            })
        }
    }

    interface OnSortSelectListener {
        fun onSelect(type: Int?)
    }
}
