/*
 * Dismisses the bottom sheet held in the Ref, then for kind 1 opens a video picker on the
 * HomePageFragment in owner; for any other kind owner must be a CommonBottomDialog, and sharing
 * starts from its activity.
 */
package com.welsalia.common.module.policy

import android.view.View
import com.rainy.dialog.buttom.CommonBottomDialog
import com.zalveren.alneria.module.home_page.HomePageFragment
import com.zhihu.matisse.MimeType
import kotlin.jvm.internal.Ref
import picker.PickerHost
import share.ShareHelper

class WordFileClickListener(
    private val kind: Int,
    private val sheet: Ref.ObjectRef<out CommonBottomDialog<*>?>,
    private val owner: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        sheet.element?.dismiss()
        if (kind == 1) {
            val fragment = owner as HomePageFragment
            PickerHost.pickOne(fragment, MimeType.ofVideo(), fragment.requestCodeChoose)
        } else {
            ShareHelper.create((owner as CommonBottomDialog<*>).requireActivity()).apply { mode = 1 }.share()
        }
    }
}
