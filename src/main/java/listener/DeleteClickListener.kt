/*
 * Closes the given dialog when there is one, stops the fragment's countdown timer if it has one,
 * and then runs FinishActivityOnCancel for that fragment.
 */
package listener

import android.app.Dialog
import android.view.View
import com.rainy.dialog.CommonBindDialog
import com.zalveren.alneria.databinding.DialogVipDiscountBinding
import com.zalveren.alneria.module.mine.vip.FinishActivityOnCancel
import com.zalveren.alneria.module.mine.vip.VipFragment

class DeleteClickListener(
    kind: Int,
    private val dialog: Dialog?,
    private val bindDialog: CommonBindDialog<DialogVipDiscountBinding>,
    private val fragment: VipFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog?.dismiss()
        fragment.countDownTimer?.cancel()
        FinishActivityOnCancel(fragment).invoke()
    }
}
