/*
 * Handles the delete action of the file sheet: it closes the fragment's more-actions sheet, then
 * builds a confirmation dialog from DeleteDialogSetup and shows it on the fragment.
 */
package com.zalveren.alneria.module.middle_page

import android.view.View
import com.zalveren.alneria.data.bean.HomeFileListBean
import com.rainy.dialog.BaseDialog
import com.rainy.dialog.DialogFactory
import kotlin.jvm.internal.Ref

/**
 * "删除"操作点击监听器：
 * 关闭 BottomSheet 文件操作面板，然后弹出删除确认对话框。
 */
class DeleteClickListener(
    private val fileBean: HomeFileListBean,
    private val fragment: MiddlePageFragment,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        fragment.moreDialog?.dismiss()
        // 确认对话框通过 ref 持有自身引用
        val ref = Ref.ObjectRef<BaseDialog>()
        val dialog = DialogFactory.create(DeleteDialogSetup(fileBean, fragment, ref))
        // ref.element stays null until this line, so anything in the setup that reads it must run
        // after create has returned.
        ref.element = dialog
        dialog.show(fragment)
    }
}
