/*
 * Forwards every click to the shared Listener along with the sourceId fixed at construction, so
 * one listener can tell several views apart.
 */
package com.zalveren.alneria.generated.callback

import android.view.View

class OnClickListener(private val listener: Listener, private val sourceId: Int) : View.OnClickListener {
    override fun onClick(view: View?) = listener._internalCallbackOnClick(sourceId, view)

    interface Listener {
        fun _internalCallbackOnClick(sourceId: Int, callbackArg: View?)
    }
}
