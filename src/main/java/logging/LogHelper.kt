/*
 * Writes debug, warning and error messages to Android's log, all under one fixed tag.
 */
package logging

import android.util.Log

object LogHelper {
    private const val TAG = "Alneria"

    fun log(msg: String) {
        Log.d(TAG, msg)
    }

    fun warn(msg: String) {
        Log.w(TAG, msg)
    }

    fun error(msg: String) {
        Log.e(TAG, msg)
    }
}
