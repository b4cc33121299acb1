/*
 * Reports whether every listed permission is granted to the context; with no permissions given,
 * all() makes the answer true.
 */
package permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object PermissionChecker {
    fun isGranted(context: Context, vararg permissions: String) = permissions.all {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }
}
