/*
 * Callback that shows a toast on the given fragment each time it is invoked.
 */
package com.zalveren.alneria.module.home_page

import toast.ToastHelper

class PermissionDeniedAction
(var fragment: HomePageFragment):
    ()->Unit{
    override fun invoke() {
        ToastHelper.show(fragment,"未获得权限,无法使用该权限")
    }
}
