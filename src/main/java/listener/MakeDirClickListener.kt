/*
 * Closes the bottom sheet held in the shared reference, then builds and shows a bind dialog that
 * MakeFolderDialogConfigurer sets up for the home page fragment.
 */
package listener

import android.view.View
import com.rainy.dialog.CommonBindDialog
import com.rainy.dialog.DialogFactory
import com.rainy.dialog.buttom.CommonBottomDialog
import com.zalveren.alneria.databinding.DialogMakeFileBinding
import com.zalveren.alneria.module.home_page.MakeFolderDialogConfigurer
import com.zalveren.alneria.module.home_page.HomePageFragment
import kotlin.jvm.internal.Ref

class MakeDirClickListener(
    kind: Int,
    private val sheet: Ref.ObjectRef<out CommonBottomDialog<*>?>,
    private val fragment: HomePageFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        sheet.element?.dismiss()
        // The reference is created empty and handed to the configurer, then filled with the dialog
        // it configures, so the configurer can reach that same dialog later.
        val ref = Ref.ObjectRef<CommonBindDialog<DialogMakeFileBinding>>()
        ref.element = DialogFactory.create(MakeFolderDialogConfigurer(ref, fragment))
        ref.element.show(fragment)
    }
}
