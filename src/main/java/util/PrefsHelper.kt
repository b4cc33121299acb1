/*
 * Reads and writes values in one private preferences file. putLong commits synchronously and
 * returns whether the write succeeded, and getString gives null for a missing key.
 */
package util

import android.content.Context

object PrefsHelper {
    private fun prefs(context: Context) = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)

    fun getLong(context: Context, key: String, def: Long) = prefs(context).getLong(key, def)

    fun putLong(context: Context, key: String, value: Long) = prefs(context).edit().putLong(key, value).commit()

    fun getString(context: Context, key: String): String? = prefs(context).getString(key, null)
}
