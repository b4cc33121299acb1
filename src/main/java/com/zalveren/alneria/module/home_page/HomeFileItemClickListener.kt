/*
 * Item tap callback for the home page's recent file list. It hands the tapped file to a new
 * FilePermissionLambda for the same fragment.
 */
package com.zalveren.alneria.module.home_page

import com.zalveren.alneria.data.bean.HomeFileListBean

/**
 * A tap on a recent file opens its action sheet once the permissions are granted.
 */
class HomeFileItemClickListener(private val fragment: HomePageFragment) : (HomeFileListBean) -> Unit {
    override fun invoke(fileBean: HomeFileListBean) {
        FilePermissionLambda(fragment)(fileBean)
    }
}
