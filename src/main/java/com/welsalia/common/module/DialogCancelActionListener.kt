/*
 * One click listener whose behaviour is picked by kind: 0 runs a callback and then cancels an
 * optional dialog, 2 dismisses the home page's moreDialog and shows a dialog built by
 * DeleteFileDialogConfigurer for the payload bean, and every other kind dismisses the bottom sheet
 * held in target's Ref and opens an image picker on the MiddlePageFragment in payload. target and
 * payload are cast to the types each branch needs, so they must match kind or the click throws
 * ClassCastException.
 */
package com.welsalia.common.module

import android.app.Dialog
import android.view.View
import com.rainy.dialog.CommonBindDialog
import com.rainy.dialog.DialogFactory
import com.rainy.dialog.buttom.CommonBottomDialog
import com.zalveren.alneria.data.bean.HomeFileListBean
import com.zalveren.alneria.databinding.DialogDeleteFileBinding
import com.zalveren.alneria.module.home_page.DeleteFileDialogConfigurer
import com.zalveren.alneria.module.home_page.HomePageFragment
import com.zalveren.alneria.module.middle_page.MiddlePageFragment
import com.zhihu.matisse.MimeType
import kotlin.jvm.internal.Ref
import picker.PickerHost

class DialogCancelActionListener(private val kind: Int, private val target: Any?, private val payload: Any?) :
    View.OnClickListener {
    /**
     * Builds the kind 0 listener from a callback and an optional dialog.
     */
    constructor(onCancel: () -> Unit, dialog: Dialog?) : this(0, onCancel, dialog)

    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                (target as () -> Unit).invoke()
                (payload as Dialog?)?.cancel()
            }
            2 -> {
                val fragment = target as HomePageFragment
                fragment.moreDialog?.dismiss()
                // The Ref exists before the dialog does, so the configurer can reach the dialog it
                // is building once element is set.
                val ref = Ref.ObjectRef<CommonBindDialog<DialogDeleteFileBinding>>()
                ref.element = DialogFactory.create(DeleteFileDialogConfigurer(payload as HomeFileListBean, fragment, ref))
                ref.element.show(fragment)
            }
            else -> {
                (target as Ref.ObjectRef<*>).element.let { (it as CommonBottomDialog<*>?)?.dismiss() }
                val fragment = payload as MiddlePageFragment
                PickerHost.pickOne(fragment, MimeType.ofImage(), fragment.requestCodeChoose)
            }
        }
    }
}
