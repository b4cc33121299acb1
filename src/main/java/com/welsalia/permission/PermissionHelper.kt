/*
 * Requests permissions through PermissionX from a Fragment or, for any other owner, a
 * FragmentActivity, running granted only when every permission was granted and denied otherwise.
 */
package com.welsalia.permission

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionX

object PermissionHelper {
    fun request(owner: Any, permissions: List<String>, tip: String?, denied: () -> Unit, granted: () -> Unit) {
        val mediator = if (owner is Fragment) PermissionX.init(owner) else PermissionX.init(owner as FragmentActivity)
        val builder = mediator.permissions(permissions)
        // A null tip skips the reason dialog; otherwise, when PermissionX asks for a reason, the
        // tip is shown with confirm and cancel buttons.
        if (tip != null) {
            builder.onExplainRequestReason { scope, list -> scope.showRequestReasonDialog(list, tip, "确定", "取消") }
        }
        builder.request { allGranted, _, _ -> if (allGranted) granted() else denied() }
    }
}

fun Fragment.checkAndRequestPermission(
    permissions: List<String>,
    tipTextAfterDenied: String?,
    unauthorizedAction: () -> Unit,
    successAction: () -> Unit
) = PermissionHelper.request(this, permissions, tipTextAfterDenied, unauthorizedAction, successAction)
