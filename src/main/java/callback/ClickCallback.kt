package callback

import android.view.View

class ClickCallback(private val handler: ClickHandler, private val sourceId: Int) : View.OnClickListener {
    override fun onClick(view: View?) = handler._internalCallbackOnClick(sourceId, view)

    interface ClickHandler {
        fun _internalCallbackOnClick(sourceId: Int, callbackArg: View?)
    }
}
