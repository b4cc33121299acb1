package com.zalveren.alneria.module.home_page

class PermissionDeniedAction
(var fragment: HomePageFragment):
    ()->Unit{
    override fun invoke() {
        i.f_2.d(fragment,"未获得权限,无法使用该权限")
    }
}
