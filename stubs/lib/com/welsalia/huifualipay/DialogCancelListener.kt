// Stands in for the pay module's dialog cancel button listener: it closes the dialog.
package com.welsalia.huifualipay

import android.app.Dialog
import android.view.View

class DialogCancelListener(private val dialog: Dialog?, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog?.dismiss()
    }
}
