// Stands in for the sign-in module's offer dialog buttons: the button closes the dialog and stops the offer's countdown.
package com.welsalia.common.module.wechatlogin

import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import com.zalveren.alneria.module.home_page.HomePageFragment
import com.zalveren.alneria.module.mine.vip.VipFragment

class DialogClickListener(private val dialog: Dialog?, private val fragment: Fragment, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        dialog?.dismiss()
        (fragment as? HomePageFragment)?.countDownTimer?.cancel()
        (fragment as? VipFragment)?.countDownTimer?.cancel()
    }
}
