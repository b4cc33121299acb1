/*
 * Gets the running Application without needing a Context, by calling
 * ActivityThread.currentApplication through reflection, and returns that application's Resources.
 */
package app

import android.annotation.SuppressLint
import android.app.Application
import android.content.res.Resources

object AppContext {
    @SuppressLint("PrivateApi")
    fun get(): Application = Class.forName("android.app.ActivityThread")
        .getMethod("currentApplication").invoke(null) as Application

    fun getResources(): Resources = get().resources
}
