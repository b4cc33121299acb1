/*
 * Sets up a bottom dialog for one file entry. It applies the file-more layout, turns off dimming,
 * and installs a binder that gets the file, the fragment and the dialog it fills.
 */
package com.zalveren.alneria.module.middle_page

import com.zalveren.alneria.R
import com.zalveren.alneria.data.bean.HomeFileListBean
import com.zalveren.alneria.databinding.DialogFileMoreBinding
import com.rainy.dialog.buttom.CommonBottomDialog

internal class FileActionDialogInit(

    private val fileBean: HomeFileListBean,

    private val fragment: MiddlePageFragment,

) : (CommonBottomDialog<DialogFileMoreBinding>) -> Unit {

    override fun invoke(it: CommonBottomDialog<DialogFileMoreBinding>) {

        it.setLayoutId(R.layout.dialog_file_more)

        // A dim amount of zero leaves the page behind the dialog fully visible.
        it.setDimAmount(0f)

        it.bindAction = FileMoreDialogBinder(fileBean, fragment, it)

    }

}
