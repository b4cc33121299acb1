/*
 * Shows short toasts from any thread. The context comes from a Context, Fragment or Dialog host;
 * otherwise, or when a fragment has no context, it falls back to AppContext. post runs the action
 * at once on the main thread or queues it on the main looper.
 */
package toast

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.AppContext

object ToastHelper {
    private val main = Handler(Looper.getMainLooper())

    fun show(text: CharSequence?) = show(null, text)

    fun show(host: Any?, text: CharSequence?) {
        val context = when (host) {
            is Context -> host
            is Fragment -> host.context
            is Dialog -> host.context
            else -> null
        } ?: AppContext.get()
        post { Toast.makeText(context, text, Toast.LENGTH_SHORT).show() }
    }

    fun post(action: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) action() else main.post(action)
    }
}
